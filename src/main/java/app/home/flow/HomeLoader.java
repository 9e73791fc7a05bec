/*
 * Fetches the home data for a user and institute, choosing the bank call or the current-affairs
 * call by course. A good reply goes to show, which writes it into shared prefs, the home screen's
 * fields and its adapters. A missing body, a false status or a failed call each stop the refresh
 * spinner and open the connection-failure screen. show refills each strip in place, wires the
 * tiles, starts the PSC exam countdown and may open an expiry dialog before it reveals the main
 * layout.
 */
package app.home.flow;

import android.content.Context;
import android.view.View;

import app.dialogs.ExpireSoonDialog;
import app.dialogs.ExpiryDateDialog;
import app.home.ExamCountdownTimer;
import app.home.HideBannerClickListener;
import app.home.PracticeExamClickListener;
import app.home.QrCodeClickListener;
import app.home.SeasonPracticeClickListener;
import app.home.VideoLinkClickListener;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.HomeResponse;
import com.alsavia.pragathi.Model.HomeUser;
import com.alsavia.pragathi.Model.TodayExamList;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home data of the chosen course (2: bank, else PSC) and fills the home screen with it:
 * the user, the strips, the PSC exam card, the tiles of the course, and the payment and expiry
 * state that other screens read from the prefs.
 */
public class HomeLoader {

    /** The home screen that a load fills. */
    public interface HomeActivityHandle {
    }

    /** The home screen that a load reports a failure to. */
    public interface HomeActivityRef {
    }

    public void refreshHome(final Pragathi_Home home, int userId, int instituteId, int course) {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Course 2 selects the bank call; any other value, including 0, uses the current-affairs
        // call.
        Call<HomeResponse> call = course == 2 ? api.getBankHomeData("YOUR_API_KEY", userId, instituteId)
                : api.getCurrentAffairsHome("YOUR_API_KEY", userId, instituteId);
        call.enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                // The spinner is stopped first, so pull-to-refresh ends on every outcome.
                home.refreshLayout.setRefreshing(false);
                if (response.body() == null || !response.body().getStatus()) {
                    home.openConnectionFail(null);
                } else {
                    show(home, response.body());
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                home.refreshLayout.setRefreshing(false);
                home.openConnectionFail(null);
            }
        });
    }

    public void show(Pragathi_Home home, HomeResponse response) {
        // apply updates the in-memory prefs at once and saves to disk in the background, so
        // screens that read these keys next see the new values.
        home.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit()
                .putInt("payment_status", response.getPayment_status())
                .putString("insti_number", response.getInsti_number())
                .putInt("ad_status", response.getAd_status())
                .putString("y_key", response.getY_key()).apply();
        home.institutePhone = response.getInsti_number();
        // Static, so the exam status is read through the class by code outside this screen
        // instance.
        Pragathi_Home.examStatus = response.getExamStatus();
        home.updateCheckCount = response.getVersion();

        // A missing user is replaced by an empty HomeUser so the lines below can read its fields
        // without null checks.
        HomeUser user = response.getUser() == null ? new HomeUser() : response.getUser();
        home.userName = user.getUser_name();
        home.userPhone = user.getPhone();
        home.userEmail = user.getEmail();
        home.userAddress = user.getAddress();
        home.profileImage = user.getProf_image();
        home.userNameText.setText(user.getUser_name());
        home.sideUserName.setText(user.getUser_name());
        home.sidePhone.setText(user.getPhone());
        home.sideExpiryDate.setText(response.getExpiry_date());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 give morning, 12 to 16 afternoon and 17 onward evening; at 14:30 the hour
        // is 14, which shows Good afternoon.
        home.wishText.setText(hour < 12 ? "Good morning" : hour < 17 ? "Good afternoon" : "Good evening");
        // When the image name is null or empty, no load is made and the side image keeps what it
        // showed before.
        if (user.getProf_image() != null && !user.getProf_image().isEmpty()) {
            Picasso.get().load("https://media.example/my/uploads/profile/" + user.getProf_image()).into(home.sideProfileImage);
        }

        fill(home.bannerAdapter.banners, response.getBanners());
        home.bannerAdapter.notifyDataSetChanged();
        // The value is at least 1 even with no banners; three banners give 3.
        Pragathi_Home.lastPageIndex = Math.max(1, home.bannerAdapter.banners.size());
        fill(home.testAdapter.items, response.getCurrentAffairs());
        home.testAdapter.notifyDataSetChanged();
        fill(home.newsAdapter.items, response.getNews());
        home.newsAdapter.notifyDataSetChanged();
        // Visibility is set after the refill, so a strip whose reply list is null or empty is
        // hidden.
        home.newsLayout.setVisibility(home.newsAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        fill(home.achievementsAdapter.items, response.getAchievements());
        home.achievementsAdapter.notifyDataSetChanged();
        home.achievementsLayout.setVisibility(home.achievementsAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        fill(home.announcementsAdapter.announcements, response.getAnnouncements());
        home.announcementsAdapter.notifyDataSetChanged();
        home.announcementsLayout.setVisibility(home.announcementsAdapter.announcements.isEmpty() ? View.GONE : View.VISIBLE);

        // The grids and the exam card follow the screen's own bank flag, not the course passed to
        // refreshHome.
        boolean bank = home.isBankMode();
        home.bankGrid.setVisibility(bank ? View.VISIBLE : View.GONE);
        home.pscGrid.setVisibility(bank ? View.GONE : View.VISIBLE);
        home.profileHelper.updateMenuVisibility(bank);
        home.qrLayout.setVisibility(response.getQrDetails() == null ? View.GONE : View.VISIBLE);
        home.qrLayout.setOnClickListener(new QrCodeClickListener(home, response, user));
        // The prelim text is read now, at load time, so a later change to that text is not seen by
        // this listener.
        home.prelimLayout.setOnClickListener(new SeasonPracticeClickListener(home, home.prelimText.getText().toString()));
        home.popupStartLayout.setOnClickListener(new PracticeExamClickListener(home, response));
        home.popupClose.setOnClickListener(new HideBannerClickListener(home));
        showPscExam(home, response);

        // A past date (negative days) opens ExpireSoonDialog, and 0 to 7 days opens
        // ExpiryDateDialog. An unparseable date makes daysTo return Long.MAX_VALUE, so neither
        // dialog opens.
        if (response.getExpiry_date() != null) {
            long days = daysTo(response.getExpiry_date());
            if (days < 0) {
                new ExpireSoonDialog(home, response.getInsti_number()).show();
            } else if (days <= 7) {
                new ExpiryDateDialog(home, response.getInsti_number(), response.getExpiry_date()).show();
            }
        }
        // The loading and empty layouts are hidden, and the drawer shown, only after everything
        // above is filled.
        home.fetchDataLayout.setVisibility(View.GONE);
        home.drawerLayout.setVisibility(View.VISIBLE);
        home.noDataLayout.setVisibility(View.GONE);
        home.showUpdateDialogIfNeeded();
    }

    /** The all-Kerala exam card: it counts down to the exam's start, then to its end (ExamCountdownTimer). */
    public void showPscExam(Pragathi_Home home, HomeResponse response) {
        TodayExamList exam = response.getPscExam();
        // Any earlier countdown is cancelled first, so a refresh never leaves two timers writing
        // to the same card.
        if (home.countDownTimer != null) {
            home.countDownTimer.cancel();
        }
        // In bank mode the card stays hidden even when the reply carries an exam.
        if (exam == null || home.isBankMode()) {
            home.findViewById(R.id.pscExamMainLyt).setVisibility(View.GONE);
            return;
        }
        home.findViewById(R.id.pscExamMainLyt).setVisibility(View.VISIBLE);
        home.pscExamLayout.setVisibility(View.VISIBLE);
        home.examNameText.setText(exam.getName());
        home.pscThumb.setOnClickListener(new VideoLinkClickListener(home, response));
        long start = 0;
        // Non-lenient, so a day of 32 fails to parse instead of rolling over into the next month;
        // on a parse failure start stays 0.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        sdf.setLenient(false);
        try {
            start = sdf.parse(exam.getDateTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The current time is passed in a one-element array, so the timer can change that value in
        // place.
        home.countDownTimer = new ExamCountdownTimer(home, start, 1000, new long[]{System.currentTimeMillis()}, exam);
        home.countDownTimer.start();
    }

    /** Whole days from today to a "yyyy-MM-dd" date; negative once it has passed. */
    private static long daysTo(String date) {
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            // toDays truncates toward zero: an end 36 hours ahead gives 1, and one 12 hours past
            // gives 0, not -1.
            return TimeUnit.MILLISECONDS.toDays(end.getTime() - System.currentTimeMillis());
        } catch (ParseException e) {
            // An unparseable date counts as infinitely far off, which keeps both expiry dialogs
            // closed.
            return Long.MAX_VALUE;
        }
    }

    /**
     * The list is cleared first, so a null list in the reply empties the strip instead of leaving
     * the old rows.
     */
    private static <T> void fill(Collection<T> items, List<T> rows) {
        items.clear();
        if (rows != null) {
            items.addAll(rows);
        }
    }
}
