/*
 * Runs a timed bank exam inside an activity. onCreate reads the exam settings from the launching
 * intent and the stored user id, then requests questions from the practice or the today's-exam
 * endpoint through a callback that reports back to onSuccess or onFailure. onSuccess fills the
 * shared question adapter, seeds its result list and starts TimerService with the remaining time,
 * which for non-practice exams is capped by the server end time. Countdown broadcasts from that
 * service update the on-screen timer while the activity is resumed, and they trigger submission at
 * zero. The dialogs, a time-out and the external time-out flag all go through submitExam, which
 * either opens the summary screen or, offline, stores the exam locally and schedules a job.
 */
package com.alsavia.pragathi.Home.TodayExam.BankExam;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.bank.exam.result.adapter.ExamQuestionAdapter;
import app.db.ExamDatabase;
import app.exam.ExamLoader;
import app.exam.QuestResponseCallback;
import app.main.core.NetworkUtils;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.PracticeSummary;
import com.alsavia.pragathi.Home.TodayExam.TimerService;
import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;
import com.alsavia.pragathi.JobScheduler.JobSchedulerService;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.Model.TExamQuestResponse;
import com.alsavia.pragathi.Model.TExamQuestResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Receives question-loading results as an ExamLoader.ExamLoadListener and is handed to the adapter
 * as its listener.
 */
public class TopicExamBank extends BaseActivity implements ExamLoader.ExamLoadListener, ExamQuestionAdapter.ExamAdapterListener {
    /** When the exam was opened, then when its questions arrived. */
    public Date startTime = new Date();
    /**
     * examId comes from the intent's exam_id extra. secondsElapsed counts countdown broadcasts
     * rather than reading a clock. durationMinutes is the allowed time, which onSuccess converts
     * to milliseconds.
     */
    public int userId,examId = 0,secondsElapsed = 0,totalQuestions=0, totalMarks = 0, examType = 0,durationMinutes;
    /**
     * endTime is a "yyyy-MM-dd HH:mm:ss" string that is parsed only for non-practice exams.
     * examIdString is the id returned with the questions.
     */
    public String endTime,examIdString;
    /**
     * timeOut makes the receiver ignore ticks after zero. examSubmitted stops the online path from
     * opening the summary screen twice.
     */
    public boolean isPractice, timeOut = false,examSubmitted = false;
    public CircularProgressBar progressBar;
    public TextView totalQuestionsText,totalMarkText,timerText,countText; //referencing views in the xml file
    public ExamLoader examLoader;
    public JobScheduler jobScheduler;
    /**
     * Both objects are created empty in onCreate, and submitExam forwards their rank, average
     * time, score and status as they stand.
     */
    public PracticeSummeryResponse practiceSummaryResponse;
    public PracticeSummeryResult practiceSummaryResult;
    public ExamQuestionAdapter questionAdapter;
    public int wrongCount,missedCount;
    /**
     * Last countdown value received from TimerService, in milliseconds.
     */
    public long remainingMillis;
    /**
     * Toggles the list between all questions and unanswered ones only.
     */
    public TextView unAnsweredButton;

    /**
     * Shows the adapter's attempted count over the total, so 3 answered out of 20 reads "(3/20)".
     */
    public void updateCountText(){
        countText.setText("(" + questionAdapter.attemptedCount + "/" + totalQuestions + ")");
    }

    @Override
    public void onSuccess(List<TExamQuestResult> examQuestions, TExamQuestResponse examQuestResponse) {
        //Questions are present only when loading succeeded

        if (examQuestions != null) {
            // Kept for the practice result id and for the exam_new_id extra sent at submission.
            examIdString=examQuestResponse.getExamId();
            // Practice results are filed under the server's id string, and other exams under the
            // numeric intent id, so examId 42 becomes "42".
            String resultExamId = isPractice ? examIdString : String.valueOf(examId);
            // The adapter takes the loaded list as its ArrayList, so the cast requires the loader
            // to supply one.
            questionAdapter.questions = (ArrayList<TExamQuestResult>) examQuestions;
            questionAdapter.notifyDataSetChanged();
            questionAdapter.elapsedSeconds = 0L;
            for (TExamQuestResult question : questionAdapter.questions) {
                // Seeds one placeholder result per question, in the same order as the questions,
                // before any answer is given.
                Bank_ResultData_Model model = new Bank_ResultData_Model(question.getQuestion_id(), question.getSub_id(),
                        question.getTop_parent(), 0L, 2, "null", null, examType, userId,
                        resultExamId, question.getQ_type());
                questionAdapter.resultDataList.add(model);
            }
            // Non-lenient parsing rejects out-of-range fields such as month 13 with a
            // ParseException instead of rolling them over.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setLenient(false);
            // For example, 30 minutes becomes 1,800,000 ms.
            long remainingTime = TimeUnit.MINUTES.toMillis(durationMinutes);
            if (!isPractice) {
                long serverEndTime = 0;
                try {
                    Date endTimeDate = simpleDateFormat.parse(endTime);
                    // If parsing fails, serverEndTime stays 0.
                    serverEndTime = endTimeDate != null ? endTimeDate.getTime() : 0 ;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long now = System.currentTimeMillis();
                // Worked case with a 30 minute duration: if the server end is 10 minutes away,
                // now+30min exceeds it and remainingTime drops to 10 minutes; if the end is later,
                // the full 30 minutes stays. With serverEndTime 0, remainingTime becomes negative.
                long exactServerEndTime = now + remainingTime;
                if (exactServerEndTime > serverEndTime) {
                    remainingTime = serverEndTime - now;
                }
            }
            Intent intentTimerService = new Intent(TopicExamBank.this, TimerService.class);
            // The duration goes in milliseconds and the class goes as a Class object.
            intentTimerService.putExtra("duration", remainingTime);
            intentTimerService.putExtra("className", TopicExamBank.class);
            // Ticks from the service reach countdownReceiver only while it is registered, between
            // onResume and onPause.
            startService(intentTimerService);
            // The exam's time starts once its questions are shown.
            startTime=new Date();
        }
        else {
            // When the response carries a message, it is passed on and the activity stays open.
            // With no message, the activity closes and PageNotFound opens.
            if (examQuestResponse.getMessage()!=null) {
                c.f.a.d.a_2.K(TopicExamBank.this, examQuestResponse.getMessage());
            }
            else {
                finish();
                Intent not_found = new Intent(TopicExamBank.this, PageNotFound.class);
                startActivity(not_found);
            }
        }
        // The spinner is hidden in both outcomes.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String errorMessage) {
        // TimerService was never started on this path, because onSuccess did not run.
        finish();
        Intent intent = new Intent(TopicExamBank.this, ConnectionFail.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2); //setting up layout file

        // isTimeOut is static and outlives earlier instances, so it is cleared here; otherwise
        // onResume would submit a brand-new exam at once.
        timeOut = false;
        examSubmitted = false;
        TodayExamPage.isTimeOut = false;
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);


        // Missing extras default to 0, false or null. A duration of 0 gives the timer no time at
        // all.
        examId = getIntent().getIntExtra("exam_id", 0);
        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMarks = getIntent().getIntExtra("total_mark", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        durationMinutes = getIntent().getIntExtra("duration", 0);
        endTime = getIntent().getStringExtra("end_time");
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        Pragathi_Home.needsRefresh = true;

        //setting up values for total questions, total marks views
        totalQuestionsText = findViewById(R.id.total_ques);
        totalMarkText = findViewById(R.id.total_mark);
        totalQuestionsText.setText(String.valueOf(totalQuestions));
        totalMarkText.setText(String.valueOf(totalMarks));

        examLoader = new ExamLoader();
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Defaults to 0 when no user id is stored, and this value goes into the request and into
        // every result record.
        userId = sp.getInt("user_id", 0);
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The adapter starts empty and is filled in onSuccess.
        questionAdapter = new ExamQuestionAdapter(new ArrayList<>(), userId, this,examType);
        practiceSummaryResponse = new PracticeSummeryResponse();
        practiceSummaryResult = new PracticeSummeryResult();

        //Blocks screenshots and screen recording of the exam
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //timer
        secondsElapsed=0;
        timerText = findViewById(R.id.timerTopTV);
        countText=findViewById(R.id.countTV);


        RecyclerView recyclerView = findViewById(R.id.practiceRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(questionAdapter);
        unAnsweredButton = findViewById(R.id.unAnsweredBtn);
        unAnsweredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Positions change when the filter switches, so the list scrolls back to the top.
              // The label names the other view the next tap will show.
              if(questionAdapter.showingAll){
                  questionAdapter.setShowAll(false);
                  recyclerView.scrollToPosition(0);
                  unAnsweredButton.setText("View All");
              }else{
                  questionAdapter.setShowAll(true);
                  recyclerView.scrollToPosition(0);
                  unAnsweredButton.setText("View Unanswered");
              }
            }
        });

        //Loading questions from server
        if(isPractice){
            // Practice questions are fetched by exam id alone, while today's exam also sends the
            // user id and exam type. Both routes report through QuestResponseCallback to onSuccess
            // or onFailure.
            ApiClient.getClient().create(ApiService.class).getPracticeExamQuestions("YOUR_API_KEY", examId)
                    .enqueue(new QuestResponseCallback(examLoader, this));
        }
        else{
            ApiClient.getClient().create(ApiService.class).getTodaysExamQuestions("YOUR_API_KEY", userId, examId, examType)
                    .enqueue(new QuestResponseCallback(examLoader, this));
        }
    }

    //Asks for confirmation before submitting the exam
    public void onClickPractice_2Done(View view) {
        // Both branches show the same confirmation, and only the title changes when no question
        // has been attempted.
        if (questionAdapter.attemptedCount>0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Submit");
            builder.setMessage("Are you sure you want to submit this exam ?");
            builder.setNegativeButton("No", null);
            builder.setPositiveButton("Submit",(dialog,id)-> {
                submitExam();
            });
            builder.show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No question attended");
            builder.setMessage("Are you sure you want to submit this exam ?");
            builder.setNegativeButton("No", null);
            builder.setPositiveButton("Submit",(dialog,id)-> {
                submitExam();
            });
            builder.show();
        }

    }

    //This function will called when user exits the exam
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key leaves only through submitExam.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM");
        builder.setMessage("Do you want to exit from this exam? Exam will be" +
                " submitted and you won't be able to come back to this exam.");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Submit & Exit",(dialog,id)-> {
           submitExam();
        });
        builder.show();
    }

    //This method ask exit from exams
    public void onClickPractice(View view) {
        // Shows the same quit dialog as the back key.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM");
        builder.setMessage("Do you want to exit from this exam? Exam will be" +
                " submitted and you won't be able to come back to this exam.");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Submit & Exit",(dialog,id)-> {
              submitExam();
        });
        builder.show();
    }

    //submits at once if the exam was ended elsewhere, otherwise listens for timer ticks
    @Override
    public void onResume() {
        super.onResume();
        // isTimeOut is a static flag in TodayExamPage. When it is set, no receiver is registered
        // and the exam is submitted directly.
        if (TodayExamPage.isTimeOut) {
            submitExam();
        }
        else {
            // Pairs with the unregisterReceiver calls in onPause and onStop.
            CommonUtils.registerOwnReceiver(this, countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    //When you close the app
    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // Receiver was probably already stopped in onPause()
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when nothing is registered, for
        // example after onResume submitted instead of registering. The exception is swallowed
        // here.
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception e) {
            // Receiver was not registered
        }
    }

    //stops the countdown when the activity is destroyed
    @Override
    public void onDestroy() {
        // Stops the countdown whenever the activity goes away, including after finish() on either
        // submission path.
        Intent intent = new Intent(TopicExamBank.this, TimerService.class);
        stopService(intent);
        super.onDestroy();
    }

    //submits the exam, or stores it for a later upload when there is no network
    public final void submitExam(){

        if (NetworkUtils.isConnected(this)) {
            // Guards against a time-out tick and a dialog tap both submitting; finish() still runs
            // on the second call.
            if (!examSubmitted) {
                examSubmitted = true;
                Intent intent_2 = new Intent(TopicExamBank.this, PracticeSummary.class);
                TimeUnit.MINUTES.toSeconds(durationMinutes);
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                // With 20 questions, 12 attempted and 9 correct, missed is 8 and wrong is 3.
                missedCount = totalQuestions - questionAdapter.attemptedCount;
                wrongCount = questionAdapter.attemptedCount - questionAdapter.correctCount;
                intent_2.putExtra("seconds", secondsElapsed);
                intent_2.putExtra("attend", questionAdapter.attemptedCount);
                intent_2.putExtra("correct_ans", questionAdapter.correctCount);
                // Missed is clamped at 0 when attempts exceed totalQuestions, for example when the
                // total_ques extra was absent.
                intent_2.putExtra("missed", missedCount < 0 ? 0 : missedCount);
                intent_2.putExtra("wrong", wrongCount);
                intent_2.putExtra("rank", practiceSummaryResult.getRank());
                intent_2.putExtra("avg_time", practiceSummaryResult.getAvg_time());
                intent_2.putExtra("yourScore", practiceSummaryResult.getScore());
                intent_2.putExtra("performance", practiceSummaryResponse.getResult_status());
                intent_2.putExtra("result", questionAdapter.resultDataList);
                intent_2.putExtra("today_exam_id", examId);
                intent_2.putExtra("type", examType);
                intent_2.putExtra("isBank", true);
                // Both times are Date.toString strings, and startTime was reset when the questions
                // arrived.
                intent_2.putExtra("start", startTime.toString());
                intent_2.putExtra("end", new Date().toString());
                // Detailed answers are requested only for practice exams.
                intent_2.putExtra("showDetails", isPractice);
                intent_2.putExtra("exam_new_id", examIdString);
                intent_2.putExtra("isPractice", isPractice);
                startActivity(intent_2);
            }
            finish();
        }
        else {
            // The offline path has no examSubmitted check, unlike the online one.
            examSubmitted = true;
            TimeUnit.MINUTES.toSeconds(durationMinutes);
            TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
            missedCount = totalQuestions - questionAdapter.attemptedCount;
            wrongCount = questionAdapter.attemptedCount - questionAdapter.correctCount;
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            // The result list is stored as a Gson JSON string in the Exam row.
            String result = gson.toJson(questionAdapter.resultDataList);
            // secondsElapsed fills two fields. The practice id string is sent only for practice
            // exams, and non-practice exams get an empty string.
            Exam exam = new Exam(userId, secondsElapsed, questionAdapter.attemptedCount, missedCount, questionAdapter.correctCount,
                    wrongCount, result, examType, String.valueOf(examId), isPractice ? examIdString : "", "", startTime.toString(),
                    new Date().toString(), secondsElapsed, 0, 0);
            // Runs off the main thread, and the row is inserted before the job is scheduled so the
            // job can find it.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    ExamDatabase.getInstance(TopicExamBank.this).database.examDao().insert(exam);
                    ComponentName componentName = new ComponentName(getPackageName(), JobSchedulerService.class.getName());
                    // With the fixed job id 1, each new schedule replaces any pending job with
                    // that id.
                    JobInfo.Builder builder = new JobInfo.Builder(1, componentName);
                    // The job waits until any network connection is available.
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(builder.build());
                }
            });

            try {
                // No summary screen follows on this path, so the timer is stopped here as well as
                // in onDestroy.
                Intent intent = new Intent(this, TimerService.class);
                stopService(intent);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            Toast.makeText(TopicExamBank.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    //this receives broadcasted data from TimerService
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //ticks are ignored once time is out
            if (!timeOut) {
                // Broadcasts without extras are ignored.
                if (intent.getExtras() != null) {
                    // A missing countdown extra reads as 0 and is treated as a time-out.
                    long millisUntilFinished = intent.getLongExtra("countdown", 0);

                    //Calculating new time and setting it
                    secondsElapsed++;
                    // For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 =
                    // 5 seconds, which shows as "01 h: 02 m: 5 s".
                    String time = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    timerText.setText(time);
                    remainingMillis = millisUntilFinished;
                    if (millisUntilFinished <= 0) {
                        // The flag is set before submitting, so ticks that arrive while the
                        // activity closes are dropped.
                        timeOut = true;
                        secondsElapsed++;
                        timerText.setText("Time Out...!");
                        timerText.setTextColor(Color.RED);
                        submitExam();
                    }
                }
            }
        }
    };
}
