/*
 * Checks the side-menu screens one at a time. Most load through the fake backend and list their
 * rows in the shared R.id.infoRV view, which the helpers read by position and wait on by count.
 * The tests cover the profile shown from intent extras, the institute lists and an album's
 * gallery, and clearing the notification badge. They also cover search paging, the LDC and LGS
 * syllabuses and their "All in" pages, issue reports, contact and subscription screens, static
 * text screens, and the stored course choice. Preferences are written or read through the
 * application's SharedPreferences to set up and observe state.
 */
package com.alsavia.pragathi.Home.SideMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Help.Help;
import com.alsavia.pragathi.Home.InstituteProfile.InstituteProfile;
import com.alsavia.pragathi.Home.LDC.LDCSyllabus;
import com.alsavia.pragathi.Home.Notifications.Notifications;
import com.alsavia.pragathi.Home.Profile;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.pragathi.Home.Search.Search;
import com.alsavia.pragathi.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SideMenuScreensTest {

    @After
    public void stop() {
        Server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * text1 is the row's title view in each screen listed here.
     */
    private static String rowTitle(Activity activity, int position) {
        return ((TextView) Server.row(activity.findViewById(R.id.infoRV), position).findViewById(R.id.text1)).getText().toString();
    }

    /**
     * getAdapter() is used without a null check, so the screen must attach its adapter during
     * setup.
     */
    private static void await(Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.infoRV);
        Server.await(() -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void profileShowsWhatItIsOpenedWith() {
        // No server is started; the profile only shows the extras it was opened with.
        Profile profile = Robolectric.buildActivity(Profile.class, new Intent().putExtra("user_name", "Anu").putExtra("phone", "9847012345")
                .putExtra("email", "anu@example.com").putExtra("address", "Kollam")).setup().get();
        assertEquals("Anu", text(profile, R.id.name));
        assertEquals("anu@example.com", text(profile, R.id.email));
    }

    @Test
    public void instituteProfileListsTheInstitute() throws Exception {
        Server.start();
        Server.user(0);
        InstituteProfile profile = Robolectric.buildActivity(InstituteProfile.class).setup().get();
        await(profile, 4);
        assertEquals("Name", rowTitle(profile, 0));
    }

    @Test
    public void myInstituteShowsEachListAndAnAlbumItsGallery() throws Exception {
        Server.start();
        Server.user(0);
        Myinstitute institute = Robolectric.buildActivity(Myinstitute.class).setup().get();
        // The first view lists 4 rows; notices, capsules and albums each replace the contents of
        // the same list, and tapping album 1 replaces it again with that album's single gallery
        // item.
        await(institute, 4);
        institute.onClickNotices(null);
        await(institute, 2);
        assertEquals("Holiday", rowTitle(institute, 0));
        institute.onClickCapsules(null);
        await(institute, 1);
        institute.onClickAlbums(null);
        await(institute, 2);
        Server.row(institute.findViewById(R.id.infoRV), 1).performClick();
        await(institute, 1);
        assertEquals("Rank holders 2025", rowTitle(institute, 0));
    }

    @Test
    public void notificationsClearTheBadgeCount() throws Exception {
        Server.start();
        Server.user(0);
        // The badge count is preset to 3; opening the screen must store 0, and the -1 default
        // tells a cleared value from a missing key.
        RuntimeEnvironment.getApplication().getSharedPreferences("notif", Context.MODE_PRIVATE).edit().putInt("count", 3).apply();
        Notifications notifications = Robolectric.buildActivity(Notifications.class).setup().get();
        await(notifications, 1);
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("notif", Context.MODE_PRIVATE).getInt("count", -1));
    }

    @Test
    public void searchRefusesAnEmptyTextAndPagesItsResults() throws Exception {
        Server.start();
        Server.user(0);
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        // The empty search is refused with a toast straight away, with no wait.
        search.onClickSearch(null);
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.searchET)).setText("history note");
        search.onClickSearch(null);
        // The first page holds 20 results.
        await(search, 20);
        RecyclerView list = search.findViewById(R.id.infoRV);
        // Layout is run before and after the jump, so the list has child views when the scroll to
        // row 19 and the further 50 px scroll reach the end and load the next page.
        Server.layout(list);
        list.scrollToPosition(19);
        Server.layout(list);
        list.scrollBy(0, 50);
        // 22 is 20 plus the last 2, and allLoaded shows that no further page will be asked for.
        Server.await(() -> list.getAdapter().getItemCount() == 22 && search.allLoaded);

        ((EditText) search.findViewById(R.id.searchET)).setText("volcano");
        search.onClickSearch(null);
        Server.await(() -> search.getString(R.string.search_none).equals(ShadowToast.getTextOfLatestToast()));
        // A search without results empties the same adapter instead of keeping the old rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void ldcAndLgsSyllabusesListTheirOwnSubjectsAndOpenTheirSubSubjects() throws Exception {
        Server.start();
        Server.user(0);
        LDCSyllabus ldc = Robolectric.buildActivity(LDCSyllabus.class, new Intent().putExtra("pscType", "ldc")).setup().get();
        // Both syllabuses have two subjects, but their second subject differs: English for LDC and
        // Mathematics for LGS.
        Server.await(() -> ldc.adapter.getItemCount() == 2);
        assertEquals("English", ldc.adapter.items.get(1).getSub_name());
        LDCSyllabus syllabus = Robolectric.buildActivity(LDCSyllabus.class, new Intent().putExtra("pscType", "lgs")).setup().get();
        Server.await(() -> syllabus.adapter.getItemCount() == 2);
        assertEquals("Mathematics", syllabus.adapter.items.get(1).getSub_name());
        Server.row(syllabus.findViewById(R.id.question_ans_2RV), 0).performClick();
        Intent questions = Server.next(syllabus, QuestionAnswer_3.class);
        // Sub-subjects are opened on the shared question-and-answer screen, told the exam through
        // isLDC and pscType.
        assertTrue(questions.getBooleanExtra("isLDC", false));
        assertEquals("lgs", questions.getStringExtra("pscType"));
        QuestionAnswer_3 children = Robolectric.buildActivity(QuestionAnswer_3.class, questions).setup().get();
        Server.await(() -> children.adapter.getItemCount() == 2);
        assertEquals("History", children.adapter.items.get(0).getSub_name());

        // "All in" a subject holds its sub-subjects' questions (24, the last page 4), and a subject without sub-subjects has that row too.
        Server.user(1);
        for (LDCSyllabus each : new LDCSyllabus[]{ldc, syllabus}) {
            // Server.lastAllInPage takes a subject row; with 24 questions and pages of twenty, the
            // second page holds 4.
            assertEquals(4, Server.lastAllInPage(each, 0).adapter.getItemCount());
            assertEquals(1, Server.lastAllInPage(each, 1).adapter.getItemCount());
        }
    }

    @Test
    public void reportAnIssueRefusesAnEmptyTextAndSendsTheAppIssue() throws Exception {
        Server.start();
        Server.user(0);
        ReportAnIssue report = Robolectric.buildActivity(ReportAnIssue.class).setup().get();
        // The empty issue text is refused with nothing stored in the backend.
        report.onClickSubmit(report.findViewById(R.id.issueET));
        assertEquals(0, Server.backend.reports.size());
        report.issueET.setText("The app closes when I rotate the phone");
        report.onClickSubmit(report.findViewById(R.id.issueET));
        Server.await(report::isFinishing);
        // A report about the app itself is stored with type and con_id "0", since it is tied to no
        // content.
        assertEquals("0", Server.backend.reports.get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("0", Server.backend.reports.get(0).getAsJsonObject().get("con_id").getAsString());
    }

    @Test
    public void contactUsAndSubscriptionsDialTheInstituteAndSubscriptionsShowsAnUnpaidUser() throws Exception {
        Server.start();
        Server.user(0);
        // The institute phone number is read from the "user_and_institute_id" preferences, so it
        // is written before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().putString("insti_number", "04742000000").apply();
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        assertEquals("04742000000", text(contact, R.id.phoneTV));
        contact.onClickCall(null);
        // Calling starts an intent whose data is the number as a tel: URI.
        assertEquals("tel:04742000000", Shadows.shadowOf(contact).getNextStartedActivity().getData().toString());

        Subscriptions subscriptions = Robolectric.buildActivity(Subscriptions.class).setup().get();
        // The status is filled in only after the backend replies, so the test waits for non-empty
        // text.
        Server.await(() -> !text(subscriptions, R.id.statusTV).isEmpty());
        assertEquals(subscriptions.getString(R.string.not_subscribed), text(subscriptions, R.id.statusTV));
        // An unsubscribed account gets no expiry text.
        assertEquals("", text(subscriptions, R.id.expiryTV));

        Server.down();
        Subscriptions offline = Robolectric.buildActivity(Subscriptions.class).setup().get();
        Server.await(offline::isFinishing);
        // With the backend down, the subscription screen finishes and opens ConnectionFail.
        Server.next(offline, ConnectionFail.class);
    }

    @Test
    public void helpAndTermsShowTheirText() {
        // Both screens show resource strings and need no server.
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        assertEquals(help.getString(R.string.help_text), text(help, R.id.textTV));
        TermsAndPrivacy terms = Robolectric.buildActivity(TermsAndPrivacy.class).setup().get();
        assertEquals(terms.getString(R.string.terms), text(terms, R.id.titleTV));
    }

    @Test
    public void settingsKeepTheCourseChosen() {
        // No server is started; the screen reads and writes only local state.
        Server.user(0);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.psc)).isChecked());
        settings.findViewById(R.id.bank).performClick();
        // Tapping bank stores 2 as the selected course in the shared preferences.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("selected_course", 0));
    }
}
