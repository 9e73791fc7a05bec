/*
 * Runs the home screen. onCreate binds the views and horizontal lists, starts an auto-advancing
 * banner pager, and requests the course list. The response goes to a UserDetailsCallback that
 * holds the HomeLoader. Later reloads go through HomeLoader.refreshHome from pull-to-refresh, from
 * onResume when needsRefresh is set or the stored course has changed, and from some activity
 * results. Each of these shows the fetch layout and hides the drawer layout first. The
 * "user_and_institute_id" preferences hold the shared state: ids, course, payment status and
 * token. Tile handlers open feature screens, and some of them are gated on payment status.
 */
package com.alsavia.pragathi.Pragathi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;


import app.remote.ApiClient;
import app.remote.ApiService;
import app.home.CurrentAffairAdapter;
import app.home.NewsAdapter;
import app.payment.PaymentAlertDialog;
import app.core.main.home.BannerAdapter;
import app.home.flow.HomeLoader;
import app.core.main.home.UpdateDialog;
import app.core.main.home.UserDetailsCallback;
import app.core.main.home.achievements.AchievementAdapter;
import app.announcements.adapter.AnnouncementsAdapter;
import app.sidemenu.SideMenuHandler;
import app.welvatra.CourseTypeDialog;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Home.Capsule.Capsule;
import com.alsavia.pragathi.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.pragathi.Home.InstituteProfile.InstituteProfile;
import com.alsavia.pragathi.Home.LDC.LDCSyllabus;
import com.alsavia.pragathi.Home.LiveClass.ClassNew;
import com.alsavia.pragathi.Home.WelvaTra.WelvaTra;
import com.alsavia.pragathi.Home.Notifications.Notifications;
import com.alsavia.pragathi.Home.Practice.Practice;
import com.alsavia.pragathi.Home.Preliminary.PreliminaryTypes;
import com.alsavia.pragathi.Home.PreviousQuestions.PQLevels;
import com.alsavia.pragathi.Home.Profile;
import com.alsavia.pragathi.Home.QR.QRIntro;
import com.alsavia.pragathi.Home.QR.QRScannerActivity;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pragathi.Home.SCERT.ChooseClass;
import com.alsavia.pragathi.Home.Search.Search;
import com.alsavia.pragathi.Home.StudyMaterial.MaterialPractice;
import com.alsavia.pragathi.Home.StudyMaterial.MaterialTypes;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterialCategories;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.Home.TodayExam.ExamSection;
import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;
import com.alsavia.pragathi.Home.Videos.AudioVideoCategory;
import com.alsavia.pragathi.Home.Videos.VideosSub_1;
import com.alsavia.pragathi.Model.ExamStatusModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * HomeLoader, UserDetailsCallback, SideMenuHandler and CourseTypeDialog are each handed this
 * activity through the interfaces listed here.
 */
public class Pragathi_Home extends BaseActivity implements HomeLoader.HomeActivityHandle,
    HomeLoader.HomeActivityRef, SideMenuHandler.MenuHost, CourseTypeDialog.OptionListener {
    /**
     * The page the next banner tick moves to. onPageScrolled sets it to the scrolled position plus
     * one, and the tick wraps it to 0 when it equals lastPageIndex.
     */
    public int currentBannerPage = 0;
    /**
     * The wrap point for the banner ticks. At 1, each tick lands on page 0: from 0 the tick shows
     * page 0 and advances to 1, then the next tick sees 1 == 1 and resets to 0.
     */
    public static int lastPageIndex = 1;
    /**
     * Static flag meaning the home data must be reloaded. onResume and onActivityResult read it
     * and clear it.
     */
    public static boolean needsRefresh;
    public static ExamStatusModel examStatus;
    public SwipeRefreshLayout refreshLayout;
    public DrawerLayout drawerLayout;
    /**
     * Set from the order of the chosen district menu item and stored as "psc_district_id" by
     * showTodayExamPopup.
     */
    public int pscDistrictId;
    public RelativeLayout pscExamLayout;
    public RelativeLayout prelimLayout;
    public LinearLayout achievementsLayout, noDataLayout;
    public LinearLayout announcementsLayout;
    public LinearLayout qrLayout;
    public LinearLayout fetchDataLayout;
    /**
     * onBackPressed checks its visibility, so a visible popup takes the first back press.
     */
    public LinearLayout popUpExamLayout = null;
    public LinearLayout bankGrid;
    public LinearLayout pscGrid;
    public LinearLayout pqLayout;
    public LinearLayout materialPracticeLayout;
    public LinearLayout newsLayout;
    public BottomSheetLayout bottomSheet;
    public TextView wishText, userNameText;
    public TextView examNameText;
    public TextView countDownText;
    public Button startButton;
    public TextView secondsText;
    public TextView sideUserName, sidePhone, sideExpiryDate;
    public TextView notifCount;
    public TextView courseText;
    public TextView prelimText;
    public ImageView pscThumb;
    public CardView pscCard;
    /**
     * The stored course. The value 2 means bank mode and any other value is labelled PSC; a
     * missing key reads as 0.
     */
    public int selectedCourse;
    public CircleImageView sideProfileImage;
    public ProgressBar countdownProgress;
    /**
     * Cancelled when a request-code 65 result arrives. It must be assigned by then, or cancel()
     * throws NullPointerException.
     */
    public CountDownTimer countDownTimer;
    public BannerAdapter bannerAdapter;
    public AnnouncementsAdapter announcementsAdapter;
    public AchievementAdapter achievementsAdapter;
    public CurrentAffairAdapter testAdapter;
    public NewsAdapter newsAdapter;
    public String userName, userPhone, userEmail, userAddress;
    public String profileImage;
    public String institutePhone;
    public int userId, instituteId;
    public LinearLayout popupStartLayout, homeButton;
    public ImageButton popupClose;
    public SideMenuHandler profileHelper;
    public Timer bannerTimer;
    public Intent examIntent;
    public HomeLoader homeService;
    /**
     * Once it is above 42, showUpdateDialogIfNeeded shows the update dialog and onResume skips its
     * refresh.
     */
    public int updateCheckCount = 0;
    /**
     * Handed to the adapters as they are built in onCreate.
     */
    public String testSource, newsSource, bannerSource;
    /**
     * When true, a request-code 14 result does not fetch the courses again.
     */
    public boolean loggedOut = false;
    /**
     * True from onResume until onPause.
     */
    public boolean isResumed;


    /**
     * Handles local "task" broadcasts. Type 4 re-reads the notification badge and type 9 checks
     * the session token; any other type is ignored.
     */
    public final BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no "type" extra nothing happens. An unreadable type defaults to 0, which
            // matches no branch.
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 4) {
                    updateNotificationBadge();
                } else if (type == 9) {
                    // The session token that the broadcast carries. The stored token defaults to "",
                    // so equals() never gets a null receiver. A missing token compares unequal and
                    // expires the session.
                    String newToken = intent.getStringExtra("token");
                    SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                    String sharedToken = pref.getString("token", "");
                    if (!sharedToken.equals(newToken)) {
                        onSessionExpired(true);
                    }
                }
            }

        }
    };

    @Override
    public void registerTaskReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent within this process that use the
        // action "task".
        LocalBroadcastManager.getInstance(this).registerReceiver(taskReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterTaskReceiver() {
        // Pairs with registerTaskReceiver, which onResume calls, so the receiver gets broadcasts
        // only while the screen is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(taskReceiver);
    }

    /**
     * Returns whether the dialog was shown, so callers can skip work after it. With a count of 43
     * it shows the dialog and returns true; with 42 it returns false.
     */
    public final boolean showUpdateDialogIfNeeded() {
        if (updateCheckCount > 42) {
            new UpdateDialog(this).show();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_pragathi__home);

        fetchDataLayout = findViewById(R.id.fetchDataLyt);
        drawerLayout = findViewById(R.id.DrawerLayout);
        notifCount = findViewById(R.id.notifCount);
        // Called only after notifCount is bound, because the badge update writes to that view.
        updateNotificationBadge();


        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Missing keys read as 0, so a fresh install sends user id 0 to the API.
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        selectedCourse = sharedPreferences.getInt("selected_course", 0);

        // Every adapter starts with an empty list; HomeLoader and the callback fill them after the
        // network calls.
        testAdapter = new CurrentAffairAdapter(new ArrayList<>(), this, testSource);
        homeService = new HomeLoader();
        achievementsAdapter = new AchievementAdapter(new ArrayList<>(), this);
        newsAdapter = new NewsAdapter(new ArrayList<>(), this, newsSource);

        popUpExamLayout = findViewById(R.id.layoutPopUpExam);

        sideUserName = findViewById(R.id.side_user_name);
        sideProfileImage = findViewById(R.id.side_profileimg);
        popupClose = findViewById(R.id.popup_close);
        courseText = findViewById(R.id.course);
        noDataLayout = findViewById(R.id.noDataPage);

        sidePhone = findViewById(R.id.side_phone);
        sideExpiryDate = findViewById(R.id.side_expiry_date);
        popupStartLayout = findViewById(R.id.popup_start);
        homeButton = findViewById(R.id.home);
        achievementsLayout = findViewById(R.id.achievementsMainLyt);
        announcementsLayout = findViewById(R.id.announcementsMainLyt);
        prelimLayout = findViewById(R.id.prelimLyt);
        prelimText = findViewById(R.id.prelimTV);
        bankGrid = findViewById(R.id.gridForBank);
        pscGrid = findViewById(R.id.gridForPsc);
        pqLayout = findViewById(R.id.pqLyt);
        materialPracticeLayout = findViewById(R.id.materialPracticeLyt);
        newsLayout = findViewById(R.id.newsMainLyt);
        wishText = findViewById(R.id.wishText);
        userNameText = findViewById(R.id.userName);
        qrLayout = findViewById(R.id.qrLyt);

        examNameText = findViewById(R.id.examName);
        pscExamLayout = findViewById(R.id.pscExamLyt);
        countDownText = findViewById(R.id.countDown);
        startButton = findViewById(R.id.startText);
        secondsText = findViewById(R.id.seconds);
        countdownProgress = findViewById(R.id.round);

        bottomSheet = findViewById(R.id.bottomsheet);
        pscThumb = findViewById(R.id.pscThumb);
        pscCard = findViewById(R.id.pscCard);

        // Reset on each creation, including the recreation that the home button triggers.
        pscPopupShown = false;
        // Defaults to the practice screen. showTodayExamPopup replaces it with the today-exam
        // page.
        examIntent = new Intent(Pragathi_Home.this, Practice.class);
        bannerAdapter = new BannerAdapter(this, new ArrayList<>(), bannerSource);
        announcementsAdapter = new AnnouncementsAdapter(new ArrayList<>(), this);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(bannerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Passing true makes the tab dots follow adapter changes as banners arrive.
        tabLayout.setupWithViewPager(pager, true);

        // The Handler is bound to the main thread, so Update runs there. The Timer thread only
        // posts to it and never touches the pager itself.
        final Handler handler = new Handler();
        // Shows currentBannerPage, then advances it, wrapping first when it has reached
        // lastPageIndex. For example, at 2 with lastPageIndex 3 it shows page 2 and moves to 3;
        // the next tick resets to 0 and shows page 0.
        final Runnable Update = () -> {
            if (currentBannerPage == lastPageIndex) {
                currentBannerPage = 0;
            }
            pager.setCurrentItem(currentBannerPage++, true);
        };
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Called many times during any scroll, whether the user or the timer started it,
                // so the next tick goes on from the page in view.
                currentBannerPage = i + 1;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bannerTimer = new Timer();
        // First tick at 0 ms, then every 8000 ms. The timer is created once per onCreate and keeps
        // posting until the screen is destroyed.
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 0, 8000);


        RecyclerView testRV = findViewById(R.id.testRV);
        testRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        testRV.setAdapter(testAdapter);

        RecyclerView newsRV = findViewById(R.id.newsRV);
        getApplicationContext();
        LinearLayoutManager newsRvManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        newsRV.setLayoutManager(newsRvManager);
        newsRV.setAdapter(newsAdapter);

        RecyclerView aRecyclerView = findViewById(R.id.achievementsRV);
        aRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        aRecyclerView.setAdapter(achievementsAdapter);

        RecyclerView announcementsRV = findViewById(R.id.announcementsRV);
        announcementsRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        announcementsRV.setAdapter(announcementsAdapter);

        // Asynchronous request for the courses. Retrofit's enqueue hands the response to
        // UserDetailsCallback, which holds homeService and this activity.
        ApiClient.getClient().create(ApiService.class).getCoursesList("YOUR_ACCESS_KEY", userId)
            .enqueue(new UserDetailsCallback(homeService, this));

        // Restarts the screen by finishing it and relaunching the same intent. onCreate runs
        // again, so the courses are fetched again and the banner timer is rebuilt.
        homeButton.setOnClickListener(v -> {
            finish();
            startActivity(getIntent());
        });


        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it on
        // non-secure displays.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);


        ImageButton menuButton = findViewById(R.id.menu);
        // The same view as drawerLayout, looked up a second time for the menu button lambdas.
        DrawerLayout menuDrawer = findViewById(R.id.DrawerLayout);
        // Opens the drawer at the start edge
        menuButton.setOnClickListener(view -> menuDrawer.openDrawer(GravityCompat.START));

        ImageButton closeButton = findViewById(R.id.side_close);
        closeButton.setOnClickListener(view -> menuDrawer.closeDrawer(GravityCompat.START));
        // Gets the user strings as they are at this point. Nothing earlier in onCreate assigns
        // them, so they are null here.
        profileHelper = new SideMenuHandler(this, userName, userPhone, userEmail,
            userAddress, this);

        refreshLayout = findViewById(R.id.pullToRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The loading layout replaces the whole drawer layout until HomeLoader restores
                // it; nothing here stops the refresh spinner.
                fetchDataLayout.setVisibility(View.VISIBLE);
                //noinspection ConstantConditions
                drawerLayout.setVisibility(View.GONE);
                homeService.refreshHome(Pragathi_Home.this, userId, instituteId, selectedCourse);
            }
        });

        // A QR code stored in "qr_details" opens QRIntro with the code parsed as an int. A
        // non-numeric code throws NumberFormatException here.
        SharedPreferences qrPrefs = getSharedPreferences("qr_details", MODE_PRIVATE);
        String catId = qrPrefs.getString("qr_code", null);
        if (catId != null) {
            Intent qrIntent = new Intent(this, QRIntro.class);
            qrIntent.putExtra("subId", Integer.parseInt(catId));
            startActivity(qrIntent);
        }
        SharedPreferences.Editor qrPrefsEditor = qrPrefs.edit();
        // Clears every key in "qr_details" whether or not a code was present, so a stored code
        // opens the intro only once.
        qrPrefsEditor.clear();
        qrPrefsEditor.apply();
    }

    @Override
    public void onDestroy() {
        // Stops the Timer thread before teardown, so no more banner ticks are posted to a
        // destroyed screen.
        bannerTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        isResumed = false;
        // Unregistered before super.onPause so that no broadcast reaches a paused screen.
        unregisterTaskReceiver();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        registerTaskReceiver();

        // A course chosen in Settings meanwhile: the home is refreshed for it.
        int course = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("selected_course", selectedCourse);
        if (course != selectedCourse) {
            selectedCourse = course;
            // The label follows isBankMode: 2 gives "BANK" and any other value gives "PSC".
            courseText.setText(isBankMode() ? "BANK" : "PSC");
            needsRefresh = true;
        }

        // Only refresh if the update dialog hasn't been shown
        if (!showUpdateDialogIfNeeded() && needsRefresh) {
            fetchDataLayout.setVisibility(View.VISIBLE);
            //noinspection ConstantConditions
            drawerLayout.setVisibility(View.GONE);
            homeService.refreshHome(this, userId, instituteId, selectedCourse);
            // Cleared only after the refresh has been started, so a resume blocked by the dialog
            // keeps the pending flag.
            needsRefresh = false;
        }
    }

    public void onClickSCERT(View view) {
        Intent intent = new Intent(this, ChooseClass.class);
        // ChooseClass receives type 1 here; the text-book tile sends "is_text" instead.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void onClickGridNotification(View view) {
        // This activity is passed as the dialog's OptionListener and receives the chosen option.
        new CourseTypeDialog(this, this).show();
    }

    public boolean isBankMode() {
        // Only course 2 counts as bank. The default 0 and any other value count as PSC.
        return 2 == selectedCourse;
    }


    /**
     * Switches examIntent to the today-exam page, shows the popup and stores the picked district.
     * apply() writes to disk asynchronously.
     */
    public void showTodayExamPopup() {
        examIntent = new Intent(Pragathi_Home.this, TodayExamPage.class);
        popUpExamLayout.setVisibility(View.VISIBLE);
        pscPopupShown = true;
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("psc_district_id", pscDistrictId);
        editor.apply();
    }


    public void openLGSPage(View view) {
        Intent intent = new Intent(this, LDCSyllabus.class);
        intent.putExtra("pscType", "lgs");
        // Request code 443 lets onActivityResult reload the home, but only when needsRefresh has
        // been set in the meantime.
        startActivityForResult(intent, 443);
    }

    public void openLDCPage(View view) {
        Intent intent = new Intent(this, LDCSyllabus.class);
        intent.putExtra("pscType", "ldc");
        startActivityForResult(intent, 443);
    }

    public void openConnectionFail(String accessToken) {
        // Request code 14 makes the return fetch the courses again, unless loggedOut is set.
        startActivityForResult(new Intent(this, ConnectionFail.class), 14);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes pair with the startActivityForResult calls: 14 ConnectionFail, 443
        // LDCSyllabus, 101 the QR scanner. Branch order matters. A code-14 result while loggedOut
        // falls through every branch and refreshes nothing; otherwise the courses are fetched
        // again (a failed start never had them), and then the home data.
        if (!loggedOut && requestCode == 14) {
            ApiClient.getClient().create(ApiService.class).getCoursesList("YOUR_ACCESS_KEY", userId)
                .enqueue(new UserDetailsCallback(homeService, this));
        } else if (requestCode == 114) {
            updateNotificationBadge();
        } else if (requestCode == 443 && needsRefresh) {
            fetchDataLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
            homeService.refreshHome(this, userId, instituteId, selectedCourse);
        } else if (requestCode == 65) {
            // Code 65 stops the countdown and hides both exam layouts before the reload.
            countDownTimer.cancel();
            pscExamLayout.setVisibility(View.GONE);
            findViewById(R.id.pscExamMainLyt).setVisibility(View.GONE);
            homeService.refreshHome(this, userId, instituteId, selectedCourse);
        }
        // Cleared after every result, including codes that reloaded nothing, so a flag set before
        // this point is dropped.
        needsRefresh = false;
        showUpdateDialogIfNeeded();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the exam popup. Otherwise the user must confirm, and "Yes"
        // calls finishAffinity, which closes this activity and those below it in the same task.
        if (popUpExamLayout.getVisibility() == View.VISIBLE) {
            popUpExamLayout.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Exit");
            alertDialogBuilder.setMessage("Do you want to exit?");
            DialogInterface.OnClickListener dialogClickListener =
                (dialog, which) -> finishAffinity();

            alertDialogBuilder.setPositiveButton("Yes", dialogClickListener);
            alertDialogBuilder.setNegativeButton("No", null);

            alertDialogBuilder.show();

        }
    }

    /**
     * Set to true when the today-exam popup is shown and reset in onCreate.
     */
    public boolean pscPopupShown = false;

    public void onClickAudioClass(View view) {
        Intent intent = new Intent(this, AudioVideoCategory.class);
        intent.putExtra("is_audio", true);
        startActivity(intent);
    }

    public void onClickVideos(View view) {
        Intent intent = new Intent(this, VideosSub_1.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    public void onClickCapsule(View view) {
        Intent intent = new Intent(this, Capsule.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    public void onClickCallInstitute(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. When the number is null nothing happens.
        if (institutePhone != null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", institutePhone, null)));
        }
    }

    public void onClickPq(View view) {
        Intent intent = new Intent(this, PQLevels.class);
        intent.putExtra("type", 6);
        startActivity(intent);
    }

    public void onClickPqExamPaper(View view) {
        Intent intent = new Intent(this, PQLevels.class);
        intent.putExtra("isPractice", true);
        startActivity(intent);
    }

    public void onClickPreliminary(View view) {
        startActivity(new Intent(this, PreliminaryTypes.class));
    }

    public void onClickQnA(View view) {
        Intent intent = new Intent(this, QuestionAnswer_2.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    public void onClickStudyMaterials(View view) {
        Intent intent = new Intent(this, StudyMaterialCategories.class);
        startActivity(intent);
    }

    public void onClickInstituteProfile(View view) {
        Intent intent = new Intent(this, InstituteProfile.class);
        startActivity(intent);
    }

    public void onClickProfile(View view) {
        Intent i = new Intent(this, Profile.class);
        // Profile gets the current user fields as extras; any field not yet filled arrives as
        // null.
        i.putExtra("user_name", userName);
        i.putExtra("phone", userPhone);
        i.putExtra("email", userEmail);
        i.putExtra("prof_image", profileImage);
        i.putExtra("address", userAddress);
        startActivity(i);
    }

    public void onClickNotes(View view) {
        Intent intent = new Intent(this, Subjects.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    public void onClickNotifications(View view) {
        startActivityForResult(new Intent(this, Notifications.class), 114);
    }

    public final void updateNotificationBadge() {
        // Reads the count from the "notif" preferences. A count of 3 shows "3", and 0 or a
        // negative count hides the badge.
        SharedPreferences pref = getSharedPreferences("notif", MODE_PRIVATE);
        int count = pref.getInt("count", 0);
        if (count > 0) {
            notifCount.setVisibility(View.VISIBLE);
            notifCount.setText(String.valueOf(count));
        } else {
            notifCount.setVisibility(View.GONE);
        }
    }

    /**
     * Payment gate: only payment_status 1 opens current affairs. Any other value, including the
     * default 0, shows PaymentAlertDialog with the stored institute number, which may be null.
     */
    public void onClickCAViewAll(View view) {
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment = pref.getInt("payment_status", 0);
        if (payment == 1) {
            startActivity(new Intent(this, CurrentAffairs.class));
        } else {
            String contact = pref.getString("insti_number", null);
            new PaymentAlertDialog(this, contact).show();
        }
    }

    public void onClickMaterial(View view) {
        Intent intent = new Intent(this, MaterialTypes.class);
        // The "isBank" extra is added only in bank mode and is absent otherwise.
        if (isBankMode()) {
            intent.putExtra("isBank", true);
        }
        startActivity(intent);
    }

    public void onClickMaterialPdf(View view) {
        // Bank mode opens Subjects with type 14; PSC opens the study material categories.
        if (isBankMode()) {
            Intent intent = new Intent(this, Subjects.class);
            intent.putExtra("type", 14);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, StudyMaterialCategories.class));
        }
    }

    public void onClickMaterialPractice(View view) {
        // Unlike onClickMaterial, this handler always sends "isBank", as true or false.
        startActivity(new Intent(this, MaterialPractice.class).putExtra("isBank", isBankMode()));
    }

    public void onClickLiveClass(View view) {
        startActivity(new Intent(this, ClassNew.class));
    }

    public void onClickBankExam(View view) {
        startActivity(new Intent(this, ExamSection.class).putExtra("isBank", true));
    }

    /**
     * The same payment gate as onClickCAViewAll, in front of search.
     */
    public void onClickSearch(View view) {
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment = pref.getInt("payment_status", 0);
        if (payment == 1) {
            startActivity(new Intent(this, Search.class));
        } else {
            String contact = pref.getString("insti_number", null);
            new PaymentAlertDialog(this, contact).show();
        }
    }

    public void onClickTextBook(View view) {
        Intent intent = new Intent(this, ChooseClass.class);
        intent.putExtra("is_text", true);
        startActivity(intent);
    }

    public void onClickTodayExam(View view) {
        startActivity(new Intent(this, ExamSection.class));
    }

    public void onclickPractice(View view) {
        // Only shows the popup. examIntent, chosen elsewhere, decides which screen it leads to.
        popUpExamLayout.setVisibility(View.VISIBLE);
    }

    public void onClickLive(View view) {
        startActivity(new Intent(this, AudioVideoCategory.class)
            .putExtra("isBank", isBankMode()));
    }

    public void openQRCodeScanner(View view) {
        // With the camera granted, the scanner starts under request code 101. Otherwise permission
        // is requested under code 21, and onRequestPermissionsResult starts the scanner once it is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, QRScannerActivity.class), 101);
        } else {
            // Runtime permission requests exist only from API 23, so below that this branch does
            // nothing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 21);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 21) {
            // An empty grantResults array, which comes from an interrupted request, is treated as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, QRScannerActivity.class), 101);

            } else {
                // On denial a long snackbar offers a Settings action that opens this package's
                // app-details page.
                View parentLayout = findViewById(android.R.id.content);

                Snackbar snackbar = Snackbar.make(parentLayout, parentLayout.getResources().getText(R.string.allow_camera_permission), Snackbar.LENGTH_LONG);
                snackbar.setAction(snackbar.getContext().getText(R.string.settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.alsavia.pragathi", null);
                        intent.setData(uri);
                        // FLAG_ACTIVITY_NEW_TASK opens the settings page in a task of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                int color = getResources().getColor(android.R.color.holo_red_light);
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                snackbar.show();
            }
        }
    }

    /**
     * The same payment gate as onClickCAViewAll.
     */
    public void onClickCA(View view) {
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment = pref.getInt("payment_status", 0);
        if (payment == 1) {
            startActivity(new Intent(this, CurrentAffairs.class));
        } else {
            String contact = pref.getString("insti_number", null);
            new PaymentAlertDialog(this, contact).show();
        }
    }

    public void showDistrictPicker() {
        // A district's order in the menu is its id; picking one goes on to the exam popup.
        MenuSheetView menuSheet = new MenuSheetView(this, MenuSheetView.MenuType.LIST, "Choose district...", item -> {
            pscDistrictId = item.getOrder();
            bottomSheet.dismissSheet();
            showTodayExamPopup();
            return true;
        });
        menuSheet.inflateMenu(R.menu.districts_list);
        // The district list comes from the districts_list menu resource and is shown in the bottom
        // sheet.
        bottomSheet.showWithSheetView(menuSheet);
    }

    public void openWelvaTra(int type) {
        // Passes the given type through to WelvaTra unchanged.
        startActivity(new Intent(this, WelvaTra.class)
            .putExtra("type", type));
    }
}
