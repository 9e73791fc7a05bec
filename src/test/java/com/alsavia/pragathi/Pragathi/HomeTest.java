/*
 * Exercises the signed-in home screen against the in-process backend. It covers what the home data
 * fills in, the PSC tiles and side-menu entries, the features only paid users get, and switching
 * course between PSC and bank. It also covers the exam countdown and district choice, practice, QR
 * and video links, the expiry, update and exit dialogs, pushes that sign a session out, and
 * recovery from a failed load. Most tests go through open, which starts the backend, signs in user
 * 7 and waits for the drawer to show. The controller field keeps the latest home's lifecycle so a
 * test can pause, resume or destroy it.
 */
package com.alsavia.pragathi.Pragathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.common.qr.QrCodeDialog;
import app.dialogs.ExpiryDateDialog;
import app.fcm.PushMessageService;
import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.pragathi.Home.Practice.Practice;
import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Home.QR.BookDetails;
import com.alsavia.pragathi.Home.QR.QRIntro;
import com.alsavia.pragathi.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pragathi.Home.SideMenu.Settings;
import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;
import com.alsavia.pragathi.Home.Videos.CommonVideoPlayer;
import com.alsavia.pragathi.Login.Login;
import com.alsavia.pragathi.Model.TodayExamList;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Holds the controller of the home built by open or by the expiry test, so later steps can
     * drive that screen's lifecycle.
     */
    private ActivityController<Pragathi_Home> controller;

    @After
    public void stop() {
        Server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    /** The home screen of user 7, paid or not, once its home data has arrived. */
    private Pragathi_Home open(int paymentStatus) throws Exception {
        Server.start();
        Server.user(paymentStatus);
        controller = Robolectric.buildActivity(Pragathi_Home.class).setup();
        Pragathi_Home home = controller.get();
        // The drawer turning visible is the wait condition, so open returns only after the home
        // answer has been handled.
        Server.await(() -> home.drawerLayout.getVisibility() == View.VISIBLE);
        // Laying out the whole window at 480 by 1600 creates the list rows, so they can be counted
        // and clicked.
        Server.layout(home.getWindow().getDecorView());
        return home;
    }

    private static int count(Pragathi_Home home, int list) {
        // Reads the adapter's count rather than the child views, so rows that were never laid out
        // are still counted.
        return ((RecyclerView) home.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Depth-first search for the first TextView whose text equals text. It returns null when no
     * view in the tree carries that label, so a missing label fails at the caller's click.
     */
    private static View labelled(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares characters only, so a styled or spanned label still matches
            // plain text.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup && labelled((ViewGroup) child, text) != null) {
                return labelled((ViewGroup) child, text);
            }
        }
        return null;
    }

    @Test
    public void theHomeDataFillsTheScreenAndEachTileOpensItsScreen() throws Exception {
        Pragathi_Home home = open(0);
        assertEquals("Anu Krishnan", ((TextView) home.findViewById(R.id.userName)).getText().toString());
        // The list counts are whatever the backend's home answer holds for user 7.
        assertEquals(4, count(home, R.id.testRV));
        assertEquals(2, count(home, R.id.newsRV));
        assertEquals(1, count(home, R.id.achievementsRV));
        assertEquals(2, count(home, R.id.announcementsRV));
        // lastPageIndex is static, so it holds the value set by the load that just ran.
        assertEquals(2, Pragathi_Home.lastPageIndex);
        assertEquals("04742000000", prefs().getString("insti_number", null));
        // The bank grid stays hidden because Server.user selects course 1, PSC.
        assertEquals(View.GONE, home.findViewById(R.id.gridForBank).getVisibility());

        ViewGroup tiles = home.findViewById(R.id.gridForPsc);
        int opened = 0;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            // Tiles without a listener are skipped, and tiles whose click starts no activity are
            // not counted.
            if (tile.hasOnClickListeners()) {
                tile.performClick();
                Intent next = shadowOf(home).getNextStartedActivity();
                if (next != null) {
                    // A null component means an implicit intent, which passes without being
                    // resolved; explicit intents must match an activity in the manifest.
                    assertTrue(next.toString(), next.getComponent() == null || home.getPackageManager().resolveActivity(next, 0) != null);
                    opened++;
                }
            }
        }
        // Nineteen of the PSC grid's clickable tiles start an activity.
        assertEquals(19, opened);
    }

    @Test
    public void currentAffairsAndSearchArePaidAndExamHistoryShowsOnlyWhenPaid() throws Exception {
        Pragathi_Home home = open(0);
        home.onClickCA(null);
        // For an unpaid user, current affairs brings up the payment dialog instead of opening
        // anything.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        home.onClickSearch(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Search starts no screen, and the exam-history entry stays hidden, because payment_status
        // is 0.
        assertEquals(View.GONE, home.findViewById(R.id.side_exam_history).getVisibility());

        // A second home for a paid user; Server.user also adds user 7 to the backend's paid set.
        Pragathi_Home paid = open(1);
        paid.onClickCAViewAll(null);
        Server.next(paid, CurrentAffairs.class);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.side_exam_history).getVisibility());
        paid.findViewById(R.id.side_exam_history).performClick();
        // The default of true makes a missing isBank extra fail, so false must really have been
        // sent.
        assertEquals(false, Server.next(paid, ExamHistory.class).getBooleanExtra("isBank", true));
    }

    @Test
    public void theCourseSwitchReloadsTheBankHomeAndItsSideMenu() throws Exception {
        Pragathi_Home home = open(0);
        home.courseText.performClick();
        // The course label opens a list dialog. Laying it out creates the rows, so item 1, the
        // bank course, is chosen by a real item click.
        ListView courses = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Server.layout(courses);
        courses.performItemClick(courses.getChildAt(1), 1, 1);
        Server.await(() -> home.findViewById(R.id.gridForBank).getVisibility() == View.VISIBLE);
        assertEquals("BANK", home.courseText.getText().toString());
        // Bank is stored as selected_course 2, where PSC is 1.
        assertEquals(2, prefs().getInt("selected_course", 0));
        assertEquals(View.GONE, home.findViewById(R.id.side_bookmark).getVisibility());
        // On the bank home, the bookmark entry and the PSC exam block are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.pscExamMainLyt).getVisibility());
        home.findViewById(R.id.side_settings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        // Settings opened from the bank home is told so with isBank true.
        assertTrue(settings.getBooleanExtra("isBank", false));

        // The course chosen in Settings is the one the home shows on return.
        ((android.widget.RadioButton) Robolectric.buildActivity(Settings.class, settings).setup().get().findViewById(R.id.psc)).setChecked(true);
        // Pausing and resuming the same activity is what makes the home read the course again; no
        // new home is built.
        controller.pause().resume();
        Server.await(() -> home.findViewById(R.id.gridForPsc).getVisibility() == View.VISIBLE);
        assertEquals("PSC", home.courseText.getText().toString());

        // The drawer is hidden first so that the wait below can see the refresh make it visible
        // again.
        home.drawerLayout.setVisibility(View.GONE);
        home.refreshLayout.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in a private field. Reading it by reflection calls
        // the home's refresh handler just as a swipe would.
        java.lang.reflect.Field listener = home.refreshLayout.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(home.refreshLayout)).onRefresh();
        Server.await(() -> home.drawerLayout.getVisibility() == View.VISIBLE && !home.refreshLayout.isRefreshing());
    }

    @Test
    public void eachSideMenuEntryOpensItsScreen() throws Exception {
        // A paid user, so the exam-history entry is visible and can be clicked like the rest.
        Pragathi_Home home = open(1);
        home.findViewById(R.id.menu).performClick();
        int[] entries = {R.id.side_myinsti, R.id.side_ranklist, R.id.side_performance, R.id.side_bookmark, R.id.side_exam_history,
                R.id.side_psc_history, R.id.side_expired_exam, R.id.side_mysubscriptions, R.id.side_update_history, R.id.side_settings,
                R.id.side_contactus, R.id.side_report, R.id.side_help, R.id.side_terms};
        for (int entry : entries) {
            home.findViewById(entry).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // Each entry must start an intent that resolves to a declared activity, and the
            // entry's resource name labels any failure.
            assertNotNull(home.getResources().getResourceEntryName(entry), home.getPackageManager().resolveActivity(next, 0));
        }
        home.findViewById(R.id.side_feedback).performClick();
        // Feedback starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theAllKeralaExamCountsDownThenAFigureDistrictStartsIt() throws Exception {
        Pragathi_Home home = open(0);
        TodayExamList later = new TodayExamList();
        long now = System.currentTimeMillis();
        // The running countdown is cancelled first so that only the replacement posts ticks to the
        // looper.
        home.countDownTimer.cancel();
        // The countdown target is an hour away, so after two simulated seconds the button still
        // reads Not Started and a click only shows the wait toast.
        home.countDownTimer = new app.home.ExamCountdownTimer(home, now + 3_600_000L, 1000, new long[]{now}, later).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Not Started", home.startButton.getText().toString());
        home.startButton.performClick();
        assertEquals("Please wait till the exam starts...", ShadowToast.getTextOfLatestToast());

        // Shows the PSC exam again from freshly fetched home data, which puts the backend's times
        // back. Two seconds later the button reads Start Exam.
        home.homeService.showPscExam(home, homeData(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Start Exam", home.startButton.getText().toString());
        home.startButton.performClick();
        assertTrue(home.bottomSheet.isSheetShowing());
        // Picking a district by its label stores its id, 2, and opens the start popup.
        labelled((ViewGroup) home.bottomSheet.getSheetView(), "Kollam").performClick();
        assertEquals(View.VISIBLE, home.popUpExamLayout.getVisibility());
        assertEquals(2, prefs().getInt("psc_district_id", 0));
        home.findViewById(R.id.popup_start).performClick();
        Intent exam = Server.next(home, TodayExamPage.class);
        // The exam intent carries the backend's exam id 321, the chosen district and isPsc.
        assertEquals(321, exam.getIntExtra("exam_id", 0));
        assertEquals(2, exam.getIntExtra("district_id", 0));
        assertTrue(exam.getBooleanExtra("isPsc", false));
    }

    /** The home data the screen was filled with, fetched again. */
    private static com.alsavia.pragathi.Model.HomeResponse homeData(Pragathi_Home home) throws Exception {
        // Makes the home call synchronously through the app's own client, with user 7 and 1 as in
        // open, so it returns the same answer the screen was filled with.
        return app.remote.ApiClient.getClient().create(app.remote.ApiService.class).getCurrentAffairsHome("k", 7, 1).execute().body();
    }

    @Test
    public void thePracticePopupQrBookSeasonPracticeAndVideoLink() throws Exception {
        Pragathi_Home home = open(0);
        home.onclickPractice(null);
        home.findViewById(R.id.popup_close).performClick();
        // The close button hides the practice popup; opened again, its start button opens Practice
        // at level 5.
        assertEquals(View.GONE, home.popUpExamLayout.getVisibility());
        home.onclickPractice(null);
        home.findViewById(R.id.popup_start).performClick();
        assertEquals(5, Server.next(home, Practice.class).getIntExtra("level", 0));

        home.qrLayout.performClick();
        QrCodeDialog qr = (QrCodeDialog) ShadowDialog.getLatestDialog();
        qr.findViewById(R.id.detailsBtn).performClick();
        // The QR tile shows QrCodeDialog, and its details button opens BookDetails with the book
        // whose id is 13.
        assertEquals(13, ((com.alsavia.pragathi.Model.BookModel) Server.next(home, BookDetails.class).getSerializableExtra("book")).getId());

        home.prelimLayout.performClick();
        // The prelim tile opens Practice_2 in season mode.
        assertTrue(Server.next(home, Practice_2.class).getBooleanExtra("isSeason", false));
        home.pscThumb.performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        // The PSC thumbnail opens its video in the YouTube app, chosen by package name.
        assertEquals("com.google.android.youtube", video.getPackage());

        Server.layout(home.findViewById(R.id.announcementsRV));
        // Announcement row 1 opens the in-app player, which is then built to check its title and
        // that play starts it.
        Server.row(home.findViewById(R.id.announcementsRV), 1).performClick();
        Intent player = Server.next(home, CommonVideoPlayer.class);
        CommonVideoPlayer screen = Robolectric.buildActivity(CommonVideoPlayer.class, player).setup().get();
        assertEquals("How to use the app", ((TextView) screen.findViewById(R.id.text1)).getText().toString());
        screen.onClickPlay(null);
        assertTrue(screen.isPlaying);
    }

    @Test
    public void aSubscriptionEndingSoonTheForcedUpdateAndTheExitDialog() throws Exception {
        Server.start();
        // User 8 is set up by hand. For this user the backend's answer gives a subscription ending
        // three days from today, which the expiry dialog shows.
        prefs().edit().putInt("user_id", 8).putInt("institute_id", 1).putInt("selected_course", 1).apply();
        controller = Robolectric.buildActivity(Pragathi_Home.class).setup();
        Pragathi_Home home = controller.get();
        Server.await(() -> ShadowDialog.getLatestDialog() instanceof ExpiryDateDialog);
        TextView date = ShadowDialog.getLatestDialog().findViewById(R.id.expiryDate);
        assertEquals(java.time.LocalDate.now().plusDays(3).toString(), date.getText().toString());
        Server.layout(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Once the dialog is laid out the date has a positive width, so it takes up space on
        // screen.
        assertTrue(date.getWidth() > 0);

        // A newer version forces the update as soon as the home data arrives.
        Server.backend.home.version = 43;
        // A new home is built so that the raised version is read from a fresh home answer. Its
        // forced dialog's positive button names the update.
        home = Robolectric.buildActivity(Pragathi_Home.class).setup().get();
        Server.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().contains("Update"));

        // Back on the home shows an exit dialog, and its positive button finishes the home once
        // the looper runs.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushesCountTheBadgeAndAnotherSessionSignsTheUserOut() throws Exception {
        Pragathi_Home home = open(0);
        // The token is stored after open, so the session pushes below are compared with it.
        prefs().edit().putString("token", "mine").apply();
        PushMessageService push = Robolectric.setupService(PushMessageService.class);
        // A type 4 push raises the unread badge to 1.
        push.onMessageReceived(new RemoteMessage(Map.of("type", "4")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", home.notifCount.getText().toString());
        // A video playing over the home hears the same session.
        CommonVideoPlayer video = Robolectric.buildActivity(CommonVideoPlayer.class,
                new Intent().putExtra("video_url", "https://youtu.be/history2")).setup().get();
        // A type 9 push carrying the user's own token closes neither the home nor the player.
        push.onMessageReceived(new RemoteMessage(Map.of("type", "9", "token", "mine")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!home.isFinishing() && !video.isFinishing());
        // With another session's token the home finishes, Login starts with isExpiredUser, and the
        // stored user id is reset to 0.
        push.onMessageReceived(new RemoteMessage(Map.of("type", "9", "token", "another")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(Server.next(home, Login.class).getBooleanExtra("isExpiredUser", false));
        assertEquals(0, prefs().getInt("user_id", 0));

        // The home that is gone runs no banner timer.
        controller.pause().stop().destroy();
        // java.util.Timer throws IllegalStateException when a task is scheduled after the timer is
        // cancelled, so the throw shows that destroy cancelled it.
        org.junit.Assert.assertThrows(IllegalStateException.class, () -> home.bannerTimer.schedule(new java.util.TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void aFailedLoadOpensConnectionFailAndAStoredQrTopicItsIntro() throws Exception {
        // Port 9 has no listener, so every call the home makes fails.
        Server.down();
        Server.user(0);
        // A QR topic is stored so the test can check that its intro still opens when the load
        // fails.
        RuntimeEnvironment.getApplication().getSharedPreferences("qr_details", Context.MODE_PRIVATE).edit().putString("qr_code", "13").apply();
        Pragathi_Home home = Robolectric.buildActivity(Pragathi_Home.class).setup().get();
        // peek leaves the intent queued, so Server.next can still take ConnectionFail first and
        // QRIntro after it.
        Server.await(() -> ConnectionFail.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        Intent retry = Server.next(home, ConnectionFail.class);
        // The stored topic string 13 reaches QRIntro as the int subId.
        assertEquals(13, Server.next(home, QRIntro.class).getIntExtra("subId", 0));

        // "Try again" once the server answers: the courses come, so the course label switches.
        Server.start();
        // Server.start has already pointed the app at a live backend, and delivering RESULT_OK for
        // the ConnectionFail request is what triggers the reload.
        shadowOf(home).receiveResult(retry, android.app.Activity.RESULT_OK, null);
        // A click listener on the course label together with a visible drawer shows that both the
        // course list and the home data arrived.
        Server.await(() -> home.courseText.hasOnClickListeners() && home.drawerLayout.getVisibility() == View.VISIBLE);
    }
}
