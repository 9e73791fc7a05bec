/*
 * Runs a timed practice exam. onCreate picks one question source from the launch extras and asks
 * PracticeActivityHost to fetch it. showResults hands the list to the PracticeResultsHandler
 * adapter and starts TimerService. While the screen is resumed, countdownReceiver takes each
 * countdown broadcast, advances elapsedSeconds, updates the clock and ends the exam at zero. Every
 * exit stops TimerService, and submissions go through submitExam. Online, submitExam opens
 * PracticeSummary with the adapter's counts; offline, it stores an Exam row in ExamDatabase and
 * schedules JobSchedulerService for when a network is available.
 */
package com.alsavia.pragathi.Home.Practice;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.NetworkUtils;
import app.util.CommonUtils;
import app.practice.review.PracticeActivityHost;
import app.practice.review.PracticeResultsHandler;
import app.db.ExamDatabase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.TodayExam.TimerService;
import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;
import com.alsavia.pragathi.JobScheduler.JobSchedulerService;
import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeResult;
import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Practice_2 extends BaseActivity implements PracticeActivityHost.PracticeView, PracticeResultsHandler.Listener {

    /**
     * level and subId are read from the launch extras in onCreate; level goes to fetchQuestions
     * and subId goes to fetchBookMockTest.
     */
    public int subId,level;
    /**
     * onCreate tests these flags in the order isBook, isPreliminary, isPq, isLdc to pick a loader.
     * submitExam tests them in the order isBook, isPq, isPreliminary, isLdc to pick the result
     * type code. In each case the first true flag wins.
     */
    public boolean isPq, isPreliminary,isLdc;
    public int userId;
    public String pscType;
    /**
     * Defaults to 10 when the extra is absent. For preliminary exams, submitExam sends 11 in place
     * of 10 and passes any other value through unchanged.
     */
    public int type;
    public boolean isBook;
    public int instituteId;
    public TextView timerText,totalMarkText,totalQuesText,countText;
    /**
     * Counts the countdown broadcasts received, one per broadcast, plus one more on timeout. It is
     * sent as "seconds" to the summary and is used for both time arguments of the offline Exam.
     */
    public int elapsedSeconds=0;
    public ImageButton imageButton;
    public CircularProgressBar progressBar;
    public String examName, examYear, district;
    public PracticeActivityHost resultPresenter;
    public RecyclerView practiceList;
    public PracticeResultsHandler resultAdapter;
    public String examTitle;
    public String examId;
    public TextView unAnsweredButton;
    /**
     * 100 is only the default. onCreate sets 20 for book tests, and showResults replaces it with
     * the list size for isPq and isBook exams. The missed count and the counter text both divide
     * against this value.
     */
    public int totalQuestions=100,districtId;
    /**
     * timedOut makes the receiver ignore every broadcast after the first zero reading. submitted
     * stops the online branch of submitExam from opening the summary a second time.
     */
    public boolean timedOut=false,submitted=false;
    public int missedCount;
    public int wrongCount;

    public JobScheduler jobScheduler;
    /**
     * Set only by the load callbacks; the ad is shown as soon as it loads and the field is cleared
     * when loading fails.
     */
    public InterstitialAd interstitialAd;

    @SuppressLint("SetTextI18n")
    public void updateCountText() {
        // For example, 12 attended out of 100 shows "(12/100)".
        countText.setText("(" + resultAdapter.attendedCount + "/" + totalQuestions + ")");
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void showResults(List<PracticeResult> resultList, String examId, String examTitle) {
        // A null list closes this screen and opens PageNotFound instead of starting the timer; the
        // progress bar is hidden in both cases.
        if (resultList != null) {
            this.examId=examId;
            this.examTitle=examTitle;
            // For these sources the list length becomes the total, so the marks label, the
            // question label and the later missed count match the actual number of questions.
            if (isPq || isBook ){
                totalQuestions = resultList.size();
                totalMarkText.setText(String.valueOf(totalQuestions));
                totalQuesText.setText(String.valueOf(totalQuestions));
            }
            resultAdapter.setResults(resultList, examId);
            // The timer starts only once questions are in the adapter, so loading time is not
            // counted. The duration is 15 minutes for book tests and 75 minutes otherwise, passed
            // in milliseconds.
            Intent intent = new Intent(this, TimerService.class);
            long duration = isBook ? TimeUnit.MINUTES.toMillis(15) : TimeUnit.MINUTES.toMillis(75);
            intent.putExtra("duration", duration);
            intent.putExtra("className", Practice_2.class);
            startService(intent);
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Ends the exam; callers check first that at least one question was attended. The connection
     * state at this moment decides whether results go straight to the summary or are saved for
     * later upload.
     */
    public final void submitExam() {
        if (NetworkUtils.isConnected(this)) {
            try {
                // The timer is stopped before anything else so no further countdown can trigger a
                // second timeout submission. A failure is only logged and the submission
                // continues.
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            if (!submitted) {
                submitted = true;
                // Example: with 100 questions, 60 attended and 45 correct, missed is 40 and wrong
                // is 15. The extras below are clamped: with 22 attended of 20, "attend" is sent as
                // 20 and a missed value of -2 is sent as 0.
                missedCount = totalQuestions - resultAdapter.attendedCount;
                wrongCount = resultAdapter.attendedCount - resultAdapter.correctCount;
                final ArrayList<ResultData_Model> resultList = resultAdapter.resultList;
                Intent summaryIntent = new Intent(Practice_2.this, PracticeSummary.class)
                        .putExtra("seconds", elapsedSeconds)
                        .putExtra("attend", Math.min(resultAdapter.attendedCount, totalQuestions))
                        .putExtra("correct_ans", Math.min(resultAdapter.correctCount, totalQuestions))
                        .putExtra("missed", Math.max(missedCount, 0))
                        .putExtra("wrong", Math.max(wrongCount, 0))
                        .putExtra("result", resultList)
                        .putExtra("exam_id", examId)
                        .putExtra("exam_name", examTitle);
                // The type code comes from the first true flag. When no flag is set, no "type"
                // extra is added.
                if (isBook) {
                    summaryIntent.putExtra("type", 17);
                } else if (isPq) {
                    summaryIntent.putExtra("type", 3);
                } else if (isPreliminary) {
                    summaryIntent.putExtra("type", (type == 10) ? 11 : type);
                } else if (isLdc) {
                    if (pscType.equals("ldc")) {
                        summaryIntent.putExtra("type", 13);
                    } else {
                        summaryIntent.putExtra("type", 14);
                    }
                }
                startActivity(summaryIntent);
            }
            // finish runs even when the summary was already opened, so a repeated call only closes
            // the screen.
            finish();
        } else {
            // Same counts as the online branch, but they are stored without clamping, and the type
            // code falls back to 4 when no flag is set.
            submitted = true;
            missedCount = totalQuestions - resultAdapter.attendedCount;
            wrongCount = resultAdapter.attendedCount - resultAdapter.correctCount;
            // The per-question answers are serialized with Gson into the row, and elapsedSeconds
            // is passed in two argument positions.
            Exam exam = new Exam(userId,
                    elapsedSeconds,
                    resultAdapter.attendedCount,
                    missedCount,
                    resultAdapter.correctCount,
                    wrongCount,
                    new Gson().toJson(resultAdapter.resultList),
                    isBook ? 17 : isPq ? 3 : isPreliminary ? (type == 10 ? 11 : type) : isLdc ? (pscType.equals("ldc") ? 13 : 14) : 4,
                    examId,
                    "",
                    examTitle,
                    "",
                    "",
                    elapsedSeconds,
                    districtId,
                    instituteId
            );
            // The insert and the job scheduling run on AsyncTask's background executor. The Toast
            // and finish below do not wait for the row to be written.
            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    ExamDatabase.getInstance(Practice_2.this).database.examDao().insert(exam);
                    // Job id 1 is fixed. JobScheduler replaces a pending job that has the same id,
                    // so several offline exams share one pending upload job.
                    JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(),
                            JobSchedulerService.class.getName()));
                    // NETWORK_TYPE_ANY holds the job until some network connection is available.
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(builder.build());
                }
            });
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            Toast.makeText(Practice_2.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    // -------------------- BroadcastReceiver --------------------
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            // After the first zero reading, later broadcasts are dropped, so the timeout is
            // handled once.
            if (!timedOut) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // A bundle without "countdown" yields 0, which this code treats as a timeout.
                    long millisToFinish = bundle.getLong("countdown");
                    elapsedSeconds += 1;
                    // Example: 125000 ms shows "02 m: 5 s", since toMinutes gives 2 and toSeconds
                    // gives 125, and 125 % 60 is 5.
                    timerText.setText(String.format(Locale.getDefault(), "%02d m: %d s",
                            TimeUnit.MILLISECONDS.toMinutes(millisToFinish),
                            TimeUnit.MILLISECONDS.toSeconds(millisToFinish) % 60));
                    if (millisToFinish <= 0) {
                        timedOut = true;
                        elapsedSeconds += 1;
                        timerText.setText("Time Out...!");
                        timerText.setTextColor(Color.RED);
                        // With at least one answer the exam is submitted. Otherwise the timer is
                        // stopped and the screen closes with nothing saved.
                        if (resultAdapter.attendedCount > 0) {
                            submitExam();
                        } else {
                            Toast.makeText(Practice_2.this, "Timeout!", Toast.LENGTH_SHORT).show();

                            try {
                                Intent serviceIntent = new Intent(Practice_2.this, TimerService.class);
                                stopService(serviceIntent);
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            }
                            finish();
                        }
                    }
                }
            }
        }
    };

    // -------------------- Activity Lifecycle --------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);

        // Resets per-exam state, including the static TodayExamPage.isTimeOut. Without this reset,
        // a timeout left from an earlier exam would end this one in onResume.
        timedOut = false;
        submitted = false;
        TodayExamPage.isTimeOut=false;

        imageButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Missing extras fall back to level 5, district 0, type 10 and subId 10.
        level = getIntent().getIntExtra("level", 5);
        districtId = getIntent().getIntExtra("district_id", 0);
        getIntent().getIntExtra("exam_id", 0);
        isPq = getIntent().getBooleanExtra("is_pq", false);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        examName = getIntent().getStringExtra("exam");
        examYear = getIntent().getStringExtra("year");
        district = getIntent().getStringExtra("district");
        getIntent().getBooleanExtra("isPsc", false);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        type = getIntent().getIntExtra("type", 10);
        subId = getIntent().getIntExtra("subId",10);
        isBook = getIntent().getBooleanExtra("isBook",false);

        // Set header text
        if (isPreliminary) {
            TextView titleText = findViewById(R.id.title);
            titleText.setText(getResources().getString(R.string.preliminary_screen));
        } else if (isLdc) {
            TextView titleLDC = findViewById(R.id.title);
            titleLDC.setText(pscType.equals("ldc")? getResources().getString(R.string.ldc_screen_test) :
                    getResources().getString(R.string.lgs_screen_test));
        }

        // Presenter
        resultPresenter = new PracticeActivityHost();

        // Shared preferences
        SharedPreferences sharedPrefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Both ids are 0 when nothing has been stored yet.
        userId = sharedPrefs.getInt("user_id", 0);
        instituteId = sharedPrefs.getInt("institute_id", 0);

        // Services
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Adapter
        resultAdapter = new PracticeResultsHandler(new ArrayList<>(), userId, this);

        // UI references
        totalMarkText = findViewById(R.id.total_mark);
        totalQuesText = findViewById(R.id.total_ques);
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);

        // FLAG_SECURE blocks screenshots and keeps the questions out of screen recordings and the
        // recent-apps preview.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // RecyclerView
        practiceList = findViewById(R.id.practiceRV);
        practiceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        practiceList.setAdapter(resultAdapter);

        // View all / unanswered toggle
        unAnsweredButton = findViewById(R.id.unAnsweredBtn);
        unAnsweredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's viewAll state decides the switch. The list jumps to the top
                // because its contents change, and the button label names the other view.
                if( resultAdapter.viewAll){
                    resultAdapter.setUnansweredOnly(true);
                    practiceList.scrollToPosition(0);
                    unAnsweredButton.setText("View All");
                }else{

                    resultAdapter.setUnansweredOnly(false);
                    practiceList.scrollToPosition(0);
                    unAnsweredButton.setText("View Unanswered");

                }

            }
        });

        // Load data

        if( isBook){
            // Book tests get a total of 20 before the fetch so the counter has a value while
            // loading; showResults later replaces it with the list size.
            totalQuestions = 20;
            resultPresenter.fetchBookMockTest(this,subId);
        } else
        if (isPreliminary) {
            resultPresenter.fetchQuestionsPre(this, type);
        } else if (isPq) {
            resultPresenter.fetchQuestionsPq(this, examName, examYear, district);
        } else if (isLdc) {
            resultPresenter.fetchQuestionsLdc(this, pscType);
        } else {
            resultPresenter.fetchQuestions(this, level);
        }

        int userType = sharedPrefs.getInt("payment_status", 0);
        int adStatus = sharedPrefs.getInt("ad_status", 0);

            // An interstitial loads only for non-book exams when payment_status is not 1 and
            // ad_status is 1. It is shown over the exam as soon as it loads.
            if( !isBook ) {
                if (userType != 1 && adStatus == 1) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            Practice_2.this.interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            Practice_2.this.interstitialAd = interstitialAd;
                            interstitialAd.show(Practice_2.this);
                        }
                    });
                }
            }
    }


    @Override
    public void onDestroy() {
        // Stops the countdown so TimerService does not keep running after this screen is gone.
        Intent serviceIntent = new Intent(Practice_2.this, TimerService.class);
        stopService(serviceIntent);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignored) {
            /*
                It will call this function anytime. If intent not register before unregistering
                it will terminate the application. So, that reason we add the try catch block to
                catch the exception instead of terminating the application.
             */
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If TodayExamPage.isTimeOut is set on return, the exam ends immediately: it is submitted
        // when something was attended, otherwise the screen closes unsaved.
        if (TodayExamPage.isTimeOut) {
            if(resultAdapter.attendedCount>0) {
                submitExam();
            }else{
                try {
                    Intent serviceIntent = new Intent(Practice_2.this, TimerService.class);
                    stopService(serviceIntent);
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                finish();
            }
        } else {
            // The receiver is registered only while resumed. Broadcasts sent while the screen is
            // paused are not received, so elapsedSeconds does not advance then.
            CommonUtils.registerOwnReceiver(this, countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onStop() {
        try {
            // onPause has normally unregistered the receiver already, so this second call throws
            // and the exception is ignored.
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignored) {
        }
        super.onStop();
    }

    public void onClickPractice_2Done(View view) {
        // Submitting needs at least one attended question. Otherwise the user can keep going or
        // leave; leaving stops the timer and saves nothing.
        if(resultAdapter.attendedCount>0) {
            new AlertDialog.Builder(Practice_2.this)
                    .setTitle("Submit")
                    .setMessage("Are you sure want to submit this exam ?")
                    .setNegativeButton("No",null)
                    .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            submitExam();
                        }
                    })
                    .show();
        }else{
            new AlertDialog.Builder(Practice_2.this)
                    .setTitle("No question attended")
                    .setMessage("You can't submit the exam without attending any question.")
                    .setPositiveButton("Continue Exam", null)
                    .setNegativeButton("Exit without submission", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                stopService(new Intent(Practice_2.this, TimerService.class));
                            } catch (Exception e) {
                                Log.e("exception", e.toString());
                            }
                            finish();
                        }
                    })
                    .show();
        }
    }


    @Override
    public void onBackPressed() {
        // With answers present, leaving means submitting after confirmation. With none, the timer
        // stops and the screen closes without a dialog.
        if(resultAdapter.attendedCount>0) {
            new AlertDialog.Builder(Practice_2.this)
                    .setTitle("QUIT EXAM")
                    .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                    .setNegativeButton("No",null)
                    .setPositiveButton("Submit & Exit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            submitExam();
                        }
                    })
                    .show();
        }else{
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }
    public void onClickPractice(View view) {
        // Same choice as the back button, for a clickable view.
        if(resultAdapter.attendedCount>0) {
            new AlertDialog.Builder(Practice_2.this)
                    .setTitle("QUIT EXAM")
                    .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                    .setNegativeButton("No",null)
                    .setPositiveButton("Submit & Exit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            submitExam();
                        }
                    })
                    .show();
        }else{
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }

    public void onClickFilter(View view) {
        PopupMenu popupMenu = new PopupMenu(this, imageButton);
        popupMenu.inflate(R.menu.pop_up_filter);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // menu1 shows only unanswered questions and menu2 shows all of them; both scroll
                // back to the first item.
                switch (item.getItemId()) {
                    case R.id.menu1:
                        resultAdapter.setUnansweredOnly(true);
                        practiceList.scrollToPosition(0);
                        break;
                    case R.id.menu2:
                        resultAdapter.setUnansweredOnly(false);
                        practiceList.scrollToPosition(0);
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }
}
