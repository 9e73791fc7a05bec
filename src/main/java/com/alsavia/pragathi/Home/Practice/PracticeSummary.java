/*
 * Result screen for a finished exam. onCreate takes counts, timings, ids and flags from the
 * intent, turns the answered questions into JSON and submits them through one of four paths: the
 * bank summary, an update by date for type 10, the loader for today's exams, or the general exam
 * summary. A successful reply reaches showSummary, which fills the counts, a pie chart, the score
 * and a performance label. A failure reaches showError, which saves the exam in a local database,
 * schedules a network-bound upload job and goes home. The detail buttons open the correct, wrong,
 * unanswered and subject lists, each with the same exam id rule.
 */
package com.alsavia.pragathi.Home.Practice;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.Gson;
import app.remote.ApiClient;
import app.remote.ApiService;
import app.practice.review.PracticeSummaryCallback;
import app.practice.review.PracticeSummaryLoader;
import app.db.ExamDao;
import app.db.ExamDatabase;

import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.JobScheduler.JobSchedulerService;
import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeResult_Parentwise;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.Model.PracticeSummery_Parent;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeSummary extends BaseActivity implements PracticeSummaryLoader.PracticeSummaryView, Serializable {
    /**
     * Counts and seconds are the locally tallied values from the intent; examType defaults to 4
     * when absent.
     */
    public int userId, instituteId, correctCount, wrongCount, attendedCount, seconds, missedCount, examType, todayExamId, districtId;
    public PracticeSummaryLoader summaryPresenter;
    public String resultJson;
    public CircularProgressBar progressBar;
    public TextView correctAnswerView, wrongAnswerView, unansweredView, totalTimeView, rankView, yourScoreView, averageTimeView;
    public float averageTime;
    public String startDate, endDate, examName, examId, examNewId;
    public String perfomanceLabel;
    public boolean isToday, isPsc;
    public boolean isPractice, showDetails;
    public InterstitialAd interstitialAd;
    public boolean isBankExam;
    /**
     * Default for the district and PSC exam id extras.
     */
    public static final int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_3);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        correctCount = getIntent().getIntExtra("correct_ans", 0);
        attendedCount = getIntent().getIntExtra("attend", 0);
        wrongCount = getIntent().getIntExtra("wrong", 0);
        missedCount = getIntent().getIntExtra("missed", 0);
        seconds = getIntent().getIntExtra("seconds", 0);
        examType = getIntent().getIntExtra("type", 4);
        isToday = getIntent().getBooleanExtra("isToday", false);
        isBankExam = getIntent().getBooleanExtra("isBank", false);
        // showDetails defaults to true, so the detail links work unless the launcher turns them
        // off.
        showDetails = getIntent().getBooleanExtra("showDetails", true);
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        districtId = getIntent().getIntExtra("district_id", DEFAULT_ZERO);
        getIntent().getIntExtra("psc_exam_id", DEFAULT_ZERO);

        // serialize the answered questions to JSON for the summary request
        if (isBankExam) {
            // The "result" extra is cast to a raw ArrayList and serialized with Gson; a missing
            // extra serializes to the JSON text "null".
            resultJson = new Gson().toJson((ArrayList) getIntent().getSerializableExtra("result"));
        } else {
            resultJson = new Gson().toJson((ArrayList) getIntent().getSerializableExtra("result"));
        }
        // Detail links appear unless showDetails is false or this is today's exam of type 1; each
        // detail click handler repeats the same test.
        if (showDetails && !(isToday && examType == 1)) {
            findViewById(R.id.correctViewTV).setVisibility(View.GONE);
            findViewById(R.id.wrongViewTV).setVisibility(View.VISIBLE);
            findViewById(R.id.correctViewTV).setVisibility(View.VISIBLE);
            findViewById(R.id.skipViewTV).setVisibility(View.VISIBLE);
        }
        // A screen test (preliminary 11 tenth level, 12 plus two, 13 degree or LDC, 14 LGS) sets the
        // home screen's needsRefresh flag, so the home shows it taken.
        if (examType == 11 || examType == 12 || examType == 13 || examType == 14) {
            Pragathi_Home.needsRefresh = true;
        }
        // avg_time defaults to 0; showSummary later replaces the shown value with the server's
        // average.
        averageTime = getIntent().getFloatExtra("avg_time", 0);
        examName = getIntent().getStringExtra("exam_name");
        examId = getIntent().getStringExtra("exam_id");
        examNewId = getIntent().getStringExtra("exam_new_id");
        // Used as the exam id for today's and bank exams, and sent as psc_exam_id to the detail
        // screens.
        todayExamId = getIntent().getIntExtra("today_exam_id", 0);
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");

        RelativeLayout header = findViewById(R.id.header);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        summaryPresenter = new PracticeSummaryLoader();
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Missing user or institute ids are read as 0.
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);



        // The bank flag is tested before examType, so a bank exam of type 10 still uses the bank
        // summary. Its id is examNewId for practice, otherwise todayExamId as text; for example,
        // todayExamId 42 gives "42". seconds is passed twice.
        if (isBankExam) {
            ApiClient.getClient().create(ApiService.class).getBankSummary("YOUR_API_KEY", userId, seconds,
                    attendedCount, missedCount, correctCount, wrongCount,
                    isPractice ? examNewId : String.valueOf(todayExamId), resultJson, examType,
                    startDate, endDate, seconds)
                    .enqueue(new PracticeSummaryCallback(summaryPresenter, this));
        } else {
            // Type 10 sends both examNewId and examId.
            if (examType == 10) {
                ApiClient.getClient().create(ApiService.class).updateByDate("YOUR_API_KEY",
                        userId, seconds, attendedCount, missedCount, correctCount,
                        wrongCount, examNewId, resultJson, examType, examId)
                        .enqueue(new PracticeSummaryCallback(summaryPresenter, this));

            } else if (isToday) {
                // Today's exams go through the loader, which also gets the PSC flag, district and
                // institute.
                summaryPresenter.loadPracticeSummary(this,
                        userId, seconds, attendedCount, missedCount, correctCount,
                        wrongCount, resultJson, examType, todayExamId, isPsc, districtId, instituteId);
            } else {
                // All other exams are submitted by examId.
                ApiClient.getClient().create(ApiService.class).getExamSummery("YOUR_API_KEY", userId, seconds,
                        attendedCount, missedCount, correctCount, wrongCount,
                        resultJson, examType, examId)
                        .enqueue(new PracticeSummaryCallback(summaryPresenter, this));
            }
        }
        // showSummary writes to these views, so they must be bound before a result is delivered.
        correctAnswerView = findViewById(R.id.correctAnswer);
        wrongAnswerView = findViewById(R.id.wrongAnswer);
        unansweredView = findViewById(R.id.unanswered);
        totalTimeView = findViewById(R.id.totalTime);
        rankView = findViewById(R.id.rank);
        yourScoreView = findViewById(R.id.yourScore);
        averageTimeView = findViewById(R.id.averageTime);
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int ad_status = prefs.getInt("ad_status", 0);
        // Exam type 17 never gets an ad; other types use the same payment and ad status test as
        // the answer screens.
        if (examType!=17) {
            if (paymentStatus != 1 && ad_status == 1) {

                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                        new InterstitialAdLoadCallback() {

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.i("TAG", loadAdError.getMessage());
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd loadedAd) {
                                interstitialAd = (InterstitialAd) loadedAd;
                                interstitialAd.show(PracticeSummary.this);
                            }
                        });
            }
        }

    }

    /**
     * A null summary result ends this screen and opens PageNotFound. Otherwise the counts and
     * total time come from the intent, while the score, average time and performance status come
     * from the server reply.
     */
    @Override
    public void showSummary(List<PracticeResult_Parentwise> practiceResults,
                            List<PracticeSummery_Parent> practiceParents,
                            PracticeSummeryResult practiceSummeryResults,
                            PracticeSummeryResponse practiceSummery) {
        if (practiceSummeryResults != null) {
            correctAnswerView.setText(String.valueOf(correctCount));
            wrongAnswerView.setText(String.valueOf(wrongCount));
            unansweredView.setText(String.valueOf(missedCount));
            averageTimeView.setText(averageTime + " s");
            totalTimeView.setText(seconds + " s");

            PieChart pieChart = findViewById(R.id.piechart);
            pieChart.setVisibility(View.VISIBLE);
            pieChart.setDescription("");
            pieChart.setDrawSliceText(false);
            pieChart.setTransparentCircleAlpha(0);

            ArrayList<Entry> yVals1 = new ArrayList<>();
            // Entry takes a value and an x index; indexes 0, 1 and 2 match the labels added below
            // in the same order.
            yVals1.add(new Entry(correctCount, 0));
            yVals1.add(new Entry(wrongCount, 1));
            yVals1.add(new Entry(missedCount, 2));

            PieDataSet set1 = new PieDataSet(yVals1, "");
            ArrayList<String> xVals = new ArrayList<>();
            xVals.add("Correct");
            xVals.add("Wrong");
            xVals.add("Unanswered");

            PieData data = new PieData(xVals, set1);
            pieChart.setData(data);

            // The three colours are added after the data is set and apply to the slices in order:
            // correct, wrong, unanswered.
            set1.resetColors();
            set1.addColor(-14894239);
            set1.addColor(-313292);
            set1.addColor(-9134610);
            set1.setSliceSpace(5);
            set1.setValueTextSize(15);
            // With slice text and values both off, the slices carry no text.
            set1.setDrawValues(false);
            set1.setHighlightEnabled(true);

            yourScoreView.setText(String.valueOf(practiceSummeryResults.getScore()));
            progressBar.setVisibility(View.GONE);
            // Status 1 to 6 maps from "Very Weak" up to "Excellent" with a matching colour. Any
            // other value leaves the label and colour as they were, and on a first result the
            // label is still null.
            switch (practiceSummery.getResult_status()) {
                case 1:
                    perfomanceLabel = "Very Weak";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_vpoor));
                    break;
                case 2:
                    perfomanceLabel = "Weak";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_poor));
                    break;
                case 3:
                    perfomanceLabel = "Average";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_average));
                    break;
                case 4:
                    perfomanceLabel = "Good";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_good));
                    break;
                case 5:
                    perfomanceLabel = "Very Good";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_vgood));
                    break;
                case 6:
                    perfomanceLabel = "Excellent";
                    rankView.setTextColor(getResources().getColor(R.color.perfo_excellent));
                    break;
            }

            rankView.setText(perfomanceLabel);
            // Replaces the intent's average, set above with an " s" suffix, by the server value
            // without a suffix.
            averageTimeView.setText(String.valueOf(practiceSummeryResults.getAvg_time()));

        } else {
            // The error screen replaces this one, so backing out of it does not return here.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    /**
     * Called when the save fails. The stored exam uses the same id choice as the request: the
     * today id for today's and bank exams, examId otherwise. A null examNewId is stored as "".
     */
    @Override
    public void showError(String message) {

        final Exam exam = new Exam(userId, seconds, attendedCount, missedCount,
                correctCount, wrongCount, resultJson, examType, isToday || isBankExam ?
                String.valueOf(todayExamId) : examId,
                examNewId == null ? "" : examNewId, examName, startDate, endDate
                , seconds, districtId, instituteId);
        // store the exam locally and upload it once a network is available
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The insert runs on AsyncTask's background executor, keeping database work off
                // the main thread.
                ExamDao examDao = ExamDatabase.getInstance(PracticeSummary.this).database.examDao();
                examDao.insert(exam);
                ComponentName componentName = new ComponentName(getPackageName(), JobSchedulerService.class.getName());
                // The fixed job id 1 means a new schedule replaces any pending job with that id
                // rather than adding a second one.
                JobInfo.Builder builder = new JobInfo.Builder(1, componentName)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

                JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
            }
        });
        // The toast and the move home happen at once, without waiting for the background insert.
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        onClickHome(null);
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the home screen and closes this one, so it never returns to the
        // exam.
        onClickHome(null);
    }

    /**
     * Exam id rule: practice or type 10 uses examNewId, today's or bank exams use todayExamId as
     * text, otherwise examId; for example, isToday with todayExamId 7 and no practice flag gives
     * "7". The list opens only when missedCount is above 0.
     */
    public void onClickUnanswered(View view) {
        if (showDetails) {
            if (!(isToday && examType == 1)) {
                Intent intent = new Intent(this, UnAnswered.class);
                String id = "";
                intent.putExtra("result", resultJson);
                intent.putExtra("isBank", isBankExam);
                if (isPractice || examType == 10) {
                    id = examNewId;
                } else if (isToday || isBankExam) {
                    id = String.valueOf(todayExamId);
                } else {
                    id = examId;
                }
                intent.putExtra("exam_id", id);
                intent.putExtra("isPsc", isPsc).putExtra("psc_exam_id", todayExamId);
                if (missedCount > 0) {
                    startActivity(intent);
                }
            }
        }
    }

    public void onClickCorrectAns(View view) {
        if (showDetails) {
            if (!(isToday && examType == 1)) {
                Intent intent = new Intent(this, CorrectAnswer.class);
                String id = "";
                intent.putExtra("result", resultJson);
                if (isPractice || examType == 10) {
                    id = examNewId;
                } else if (isToday || isBankExam) {
                    id = String.valueOf(todayExamId);
                } else {
                    id = examId;
                }
                intent.putExtra("exam_id", id);
                intent.putExtra("isBank", isBankExam);
                intent.putExtra("isPsc", isPsc).putExtra("psc_exam_id", todayExamId);
                // The correct-answer screen opens only when at least one answer was correct.
                if (correctCount > 0) {
                    startActivity(intent);
                }
            }
        }
    }

    public void onClickWrongAns(View view) {
        if (showDetails) {
            if (!(isToday && examType == 1)) {
                Intent intent = new Intent(this, WrongAnswers.class);
                String id = "";
                intent.putExtra("result", resultJson);
                if (isPractice || examType == 10) {
                    id = examNewId;
                } else if (isToday || isBankExam) {
                    id = String.valueOf(todayExamId);
                } else {
                    id = examId;
                }

                intent.putExtra("exam_id", id);
                intent.putExtra("isBank", isBankExam);
                intent.putExtra("isPsc", isPsc).putExtra("psc_exam_id", todayExamId);
                // Opens only when at least one answer was wrong.
                if (wrongCount > 0) {
                    startActivity(intent);
                }
            }
        }

    }

    public void onClickHome(View view) {
        // Starts the home screen, then finishes, so this summary leaves the back stack.
        startActivity(new Intent(this, Pragathi_Home.class));
        finish();
    }

    /**
     * Uses the same id rule; the subject list opens once any question was answered.
     */
    public void onClickSubWise(View view) {
        if (showDetails) {
            if (!(isToday && examType == 1)) {
                Intent intent = new Intent(this, PracticeSummerySub_Subwise.class);
                String id = "";
                intent.putExtra("result", resultJson);
                if (isPractice || examType == 10) {
                    id = examNewId;
                } else if (isToday || isBankExam) {
                    id = String.valueOf(todayExamId);
                } else {
                    id = examId;
                }
                intent.putExtra("exam_id",id );
                intent.putExtra("isBank", isBankExam);
                intent.putExtra("isPsc", isPsc).putExtra("psc_exam_id", todayExamId);
                // Opens only when attendedCount is above 0.
                if (attendedCount > 0) {
                    startActivity(intent);
                }
            }
        }

    }

    public void onClickPractice(View view) {
        // Opens the level menu with no extras, so its level starts at 0; this summary stays
        // underneath.
        startActivity(new Intent(this, Practice.class));
    }
}
