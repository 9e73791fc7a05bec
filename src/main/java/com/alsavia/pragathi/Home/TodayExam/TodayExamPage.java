/*
 * Runs a timed exam in one of three modes set by intent extras: a practice replay fetches
 * questions by the string exam id, PSC fetches mock questions by district and institute, and the
 * default fetches today's questions by numeric id. onSuccess fills PracticeAdapter, adds one
 * answer record per question, and starts TimerService with the duration, shortened to the time
 * left before end_time. Countdown broadcasts update the clock and submit at zero. submitExam runs
 * once: it stores the attempt for a scheduled upload, uploads a PSC result, or hands the counts to
 * PracticeSummary.
 */
package com.alsavia.pragathi.Home.TodayExam;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.ExamDatabase;
import app.exam.ExamLoader;
import app.exam.ExamSubmittedDialog;
import app.exam.PracticeAdapter;
import app.exam.QuestResponseCallback;
import app.main.core.NetworkUtils;
import app.practice.review.PracticeSummaryLoader;
import app.remote.ApiClient;
import app.remote.ApiService;
import app.util.CommonUtils;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.PracticeSummary;
import com.alsavia.pragathi.JobScheduler.JobSchedulerService;
import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeResult_Parentwise;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.Model.PracticeSummery_Parent;
import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResponse;
import com.alsavia.pragathi.Model.TExamQuestResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Today's exam (exam_type 1), the all-Kerala PSC exam ("isPsc", exam_type 7) or a past exam taken
 * again as practice ("isPractice", OldExam): the questions, a countdown through TimerService clipped
 * to the exam's end time, and the submit. A today's or practice result opens PracticeSummary; a
 * PSC result is uploaded here and ExamSubmittedDialog tells that it went; with no network the
 * result is saved and JobSchedulerService uploads it later.
 */
public class TodayExamPage extends BaseActivity implements ExamLoader.ExamLoadListener, PracticeAdapter.AnswerListener {

    /** The exam's time ran out (TimerService); the exam submits when its screen is back. */
    public static boolean isTimeOut;

    public PracticeAdapter adapter;
    public CircularProgressBar progressBar;
    public TextView timerText, countText;
    /**
     * examNewId is the id the server returns with the questions; practice answer records are keyed
     * by it instead of examId.
     */
    public String examId, examName, endTime, examNewId, startTime;
    /**
     * seconds counts the countdown broadcasts received and is reported as the time taken.
     */
    public int examType, totalQuestions, duration, districtId, userId, instituteId, seconds;
    /**
     * submitted makes submitExam run once, even if a zero broadcast, a timeout on resume and a tap
     * on Submit all arrive.
     */
    public boolean isPsc, isPractice, submitted;

    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Milliseconds left as sent by TimerService; a broadcast without the extra reads as 0
            // and submits.
            long left = intent.getLongExtra("countdown", 0);
            seconds++;
            // For example, 125000 ms left shows "02 m: 5 s": the whole minutes, then the seconds
            // beyond them.
            timerText.setText(String.format(Locale.getDefault(), "%02d m: %d s", TimeUnit.MILLISECONDS.toMinutes(left), TimeUnit.MILLISECONDS.toSeconds(left) % 60));
            if (left <= 0) {
                submitExam();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Cleared on each create so a timeout left over from an earlier exam cannot submit this
        // one in onResume.
        isTimeOut = false;
        Intent intent = getIntent();
        // exam_id is read untyped because it may arrive as a number or a string; with no extras at
        // all it becomes "0".
        examId = String.valueOf(intent.getExtras() == null ? 0 : intent.getExtras().get("exam_id"));
        examName = intent.getStringExtra("exam_name");
        endTime = intent.getStringExtra("end_time");
        examType = intent.getIntExtra("exam_type", 1);
        totalQuestions = intent.getIntExtra("total_ques", 0);
        duration = intent.getIntExtra("duration", 0);
        districtId = intent.getIntExtra("district_id", 0);
        isPsc = intent.getBooleanExtra("isPsc", false);
        isPractice = intent.getBooleanExtra("isPractice", false);
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        instituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);
        ((TextView) findViewById(R.id.total_ques)).setText(String.valueOf(totalQuestions));
        ((TextView) findViewById(R.id.total_mark)).setText(String.valueOf(intent.getIntExtra("total_mark", 0)));
        findViewById(R.id.filter).setVisibility(View.GONE);
        adapter = new PracticeAdapter(new ArrayList<>(), 0, this, false);
        RecyclerView list = findViewById(R.id.practiceRV);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        TextView unanswered = findViewById(R.id.unAnsweredBtn);
        // Switches between all questions and only the unanswered ones; the label names the view
        // the next tap will switch to.
        unanswered.setOnClickListener(view -> {
            adapter.setShowAll(!adapter.showingAll);
            unanswered.setText(adapter.showingAll ? R.string.view_unanswered : R.string.view_all);
        });
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Practice mode never parses examId because its request takes the string id; the other two
        // modes need it as a number.
        int id = isPractice ? 0 : Integer.parseInt(examId);
        (isPractice ? api.getPublicAffairsExamQuestions("YOUR_API_KEY", examId)
                : isPsc ? api.getMockExamPracticeQuestion("YOUR_API_KEY", id, districtId, userId, instituteId)
                : api.getPublicAffairsTodayExamQuestions("YOUR_API_KEY", id, userId))
                .enqueue(new QuestResponseCallback(new ExamLoader(), this));
    }

    @Override
    public void onSuccess(List<TExamQuestResult> examResults, TExamQuestResponse response) {
        progressBar.setVisibility(View.GONE);
        // An empty or missing question list stops here, before the timer starts; the screen closes
        // for PageNotFound only when the server sent no message.
        if (examResults == null || examResults.isEmpty()) {
            if (response.getMessage() != null) {
                c.f.a.d.a_2.K(this, response.getMessage());
            } else {
                finish();
                startActivity(new Intent(this, PageNotFound.class));
            }
            return;
        }
        examNewId = response.getExamId();
        adapter.questions = new ArrayList<>(examResults);
        for (TExamQuestResult question : examResults) {
            // One record per question, answered or not, so the submitted result has an entry for
            // every question.
            adapter.resultData.add(new ResultData_Model(question.getQuestion_id(), question.getSub_id(), question.getTop_parent(), 2, userId,
                    isPractice ? examNewId : examId));
        }
        // The intent's total_ques wins; only when it is absent or 0 is the fetched count used, and
        // this total caps the attended and correct counts at submit.
        if (totalQuestions == 0) {
            totalQuestions = examResults.size();
        }
        adapter.notifyDataSetChanged();
        // Shows "(0/N)" before any answer is given.
        onAnswered();
        // For example, a 30-minute duration with end_time 10 minutes away gives 600000 ms, not
        // 1800000; practice ignores end_time.
        long time = TimeUnit.MINUTES.toMillis(duration);
        if (!isPractice && endTime != null) {
            try {
                long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endTime).getTime();
                time = Math.min(time, end - System.currentTimeMillis());
            } catch (ParseException ignored) {
                // An unreadable end time leaves the exam its full duration.
            }
        }
        // The timer starts only after the questions arrive, so loading time is not counted against
        // the exam.
        startService(new Intent(this, TimerService.class).putExtra("duration", time).putExtra("className", TodayExamPage.class));
        // Used as the start of the attempt by the offline record and by PracticeSummary.
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new java.util.Date());
    }

    @Override
    public void onFailure(String message) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onAnswered() {
        countText.setText("(" + adapter.answeredCount + "/" + totalQuestions + ")");
    }

    public void submitExam() {
        if (submitted) {
            return;
        }
        submitted = true;
        // Stops the countdown so no more broadcasts arrive after submitting.
        stopService(new Intent(this, TimerService.class));
        // Counts are clamped to totalQuestions and derived from one another: 20 questions with 15
        // answered and 9 correct give 5 missed and 6 wrong.
        int attended = Math.min(adapter.answeredCount, totalQuestions), correct = Math.min(adapter.correctCount, totalQuestions);
        int missed = Math.max(totalQuestions - attended, 0), wrong = Math.max(attended - correct, 0);
        String result = new Gson().toJson(adapter.resultData);
        String endAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new java.util.Date());
        // With no network the insert and the job scheduling run off the main thread, and the
        // screen closes without any summary.
        if (!NetworkUtils.isConnected(this)) {
            Exam exam = new Exam(userId, seconds, attended, missed, correct, wrong, result, examType, examId, examNewId == null ? "" : examNewId,
                    examName, startTime, endAt, seconds, districtId, instituteId);
            AsyncTask.execute(() -> {
                ExamDatabase.getInstance(this).database.examDao().insert(exam);
                JobScheduler jobs = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                // Scheduling with job id 1 again replaces any pending job with that id rather than
                // adding a second one.
                jobs.schedule(new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
            });
            Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            finish();
        } else if (isPsc) {
            new PracticeSummaryLoader().loadPracticeSummary(new PracticeSummaryLoader.PracticeSummaryView() {
                @Override
                public void showSummary(List<PracticeResult_Parentwise> parentWises, List<PracticeSummery_Parent> parents,
                                        PracticeSummeryResult summary, PracticeSummeryResponse response) {
                    new ExamSubmittedDialog(TodayExamPage.this, TodayExamPage.this).show();
                }

                @Override
                public void showError(String message) {
                    Toast.makeText(TodayExamPage.this, message, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }, userId, seconds, attended, missed, correct, wrong, result, examType, Integer.parseInt(examId), true, districtId, instituteId);
        } else {
            // Today's and practice results go to PracticeSummary with the counts, the answer
            // records and both ids; type 10 marks a practice attempt, otherwise the exam type is
            // passed.
            startActivity(new Intent(this, PracticeSummary.class).putExtra("seconds", seconds).putExtra("attend", attended)
                    .putExtra("correct_ans", correct).putExtra("missed", missed).putExtra("wrong", wrong).putExtra("result", adapter.resultData)
                    .putExtra("type", isPractice ? 10 : examType).putExtra("isToday", !isPractice).putExtra("isPractice", isPractice)
                    .putExtra("today_exam_id", isPractice ? 0 : Integer.parseInt(examId)).putExtra("exam_id", examId)
                    .putExtra("exam_new_id", examNewId).putExtra("exam_name", examName).putExtra("start", startTime).putExtra("end", endAt));
            finish();
        }
    }

    /** Asks before submitting; with nothing answered the exam can only be left. */
    public void onClickPractice_2Done(View view) {
        if (adapter.answeredCount == 0) {
            new AlertDialog.Builder(this).setTitle("No question attended").setMessage("You can't submit the exam without attending any question.")
                    .setPositiveButton("Continue Exam", null).setNegativeButton("Exit without submission", (dialog, which) -> {
                        // Leaving this way stops the timer; nothing is submitted or saved.
                        stopService(new Intent(this, TimerService.class));
                        finish();
                    }).show();
        } else {
            new AlertDialog.Builder(this).setTitle("Submit").setMessage("Are you sure want to submit this exam ?")
                    .setNegativeButton("No", null).setPositiveButton("Submit", (dialog, which) -> submitExam()).show();
        }
    }

    public void onClickPractice(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: confirming submits, and declining stays in the exam.
        new AlertDialog.Builder(this).setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null).setPositiveButton("Submit & Exit", (dialog, which) -> submitExam()).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A timeout raised while the screen was away submits as soon as it returns, and the
        // receiver is then not registered.
        if (isTimeOut) {
            submitExam();
        } else {
            // Registered only while resumed, so broadcasts sent in the background are missed and
            // seconds stops counting.
            CommonUtils.registerOwnReceiver(this, countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(countdownReceiver);
        } catch (IllegalArgumentException ignored) {
            // Not registered: the exam had timed out when the screen came back.
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer however the screen goes away.
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }
}
