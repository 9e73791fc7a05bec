/*
 * Runs a timed, sectioned bank exam. onCreate reads the exam settings from the launching intent,
 * picks the first section from the exam type and asks BankExamContract for the questions, which
 * arrive through onBankExamLoaded. Questions are shown one at a time in a horizontal RecyclerView,
 * steered by position and sectionStart. Countdown broadcasts from TimerService update the clock
 * and, when a section's time runs out, load the next section and restart the timer. submitExam
 * ends the exam: with a network it opens PracticeSummary with the adapter's counts and answer
 * models, and without one it stores an Exam row and schedules a job that waits for a network.
 */
package com.alsavia.pragathi.Home.TodayExam.BankExam;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.Practice.PracticeSummary;
import com.alsavia.pragathi.Home.TodayExam.TimerService;
import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;
import com.alsavia.pragathi.JobScheduler.JobSchedulerService;
import com.alsavia.pragathi.Model.BankExamResponse;
import com.alsavia.pragathi.Model.BankExamResult;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

import app.main.core.NetworkUtils;
import app.db.ExamDatabase;
import app.util.CommonUtils;
import app.exam.PracticeAdapter;
import app.bank.exam.result.adapter.BankExamContract;
import app.bank.exam.result.adapter.BankExamDoneClickListener;
import app.bank.exam.result.adapter.BankExamNavClickListener;
import app.bank.exam.result.adapter.BankExamResultAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BankExamPage extends BaseActivity implements BankExamContract.Host, PracticeAdapter.AnswerListener{

    /**
     * Set to 0 in the static initializer below rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextView totalQuestionsText,totalMarksText,timerText,countText,previousButton;
    public BankExamContract presenter;
    /**
     * currentSection holds the section code. 21 starts the English, numerical, reasoning route and
     * 22 starts the general, English, reasoning, quantitative route. 2, 3, 5, 6 and 7 are later
     * sections, and 0 marks that the last section's questions are used up. position is the 1-based
     * number of the question on screen, and sectionStart is the adapter index of the current
     * section's first question.
     */
    public int examId, examType, totalQuestions, totalMarks, duration, userId, missedCount, wrongCount,currentSection,secondsSpent=0,position=1,sectionStart=0;
    /**
     * timeUp blocks countdown handling while a timeout is being processed. It stays true once the
     * exam is submitted by timeout. isSubmitted stops the online branch of submitExam from opening
     * the summary twice.
     */
    public boolean timeUp=false,isSubmitted=false,isPractice;
    public PracticeSummeryResponse summaryResponse;
    public PracticeSummeryResult summaryResult;
    public CircularProgressBar progressBar;
    public String endTime,newExamId;
    public JobScheduler jobScheduler;
    /**
     * The latest remaining time from the timer service in milliseconds, kept for submitExam.
     */
    public long timeLeftMillis;
    public LinearLayout bottomLayout;
    public RecyclerView recyclerView;
    /** When the exam was opened, then when its questions arrived. */
    public Date startDate = new Date();
    public BankExamResponse examResponse;
    public BankExamResultAdapter adapter;


    /**
     * Receives countdown updates from the timer service
     */
    public BroadcastReceiver countdownReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Once time is up, later broadcasts are ignored. This covers broadcasts that arrive
            // while a section switch or submission is running.
            if(timeUp)
                return;

            Bundle extras = intent.getExtras();
            if (extras != null)
            {
                // The countdown is the remaining time in milliseconds. For example, 3,725,000 ms
                // formats as "01 h: 02 m: 5 s", because minutes and seconds are taken modulo 60.
                long countdown = intent.getLongExtra("countdown",0);

                // Counts one unit of spent time per broadcast. This total is later sent as
                // "seconds" and saved as spent time.
                ++secondsSpent;
                String timeLeftText = String.format(Locale.getDefault(),"%02d h: %02d m: %d s",
                        TimeUnit.MILLISECONDS.toHours(countdown),
                        TimeUnit.MILLISECONDS.toMinutes(countdown) % 60,TimeUnit.MILLISECONDS.toSeconds(countdown) % 60);

                timerText.setText(timeLeftText);
                timeLeftMillis = countdown;
                // When a section's countdown reaches zero, the current section code decides what
                // happens. Codes 0, 3 and 7 submit the exam. Each other code loads the next
                // section of its route and starts that section's timer.
                if (countdown <= 0) {
                    timeUp = true;
                    ++secondsSpent;
                    // Code 0 is set by onClickNext after the final section's questions run out, so
                    // a timeout here only submits and shows the red timeout text.
                    if(currentSection==0){//last section
                        submitExam();
                        timerText.setText("Time Out...!");
                        timerText.setTextColor(Color.RED);
                    }else if(currentSection==2){//numerical
                        currentSection=3;
                        loadSection(currentSection);
                        // Jumps to the first question after the English and numerical blocks. For
                        // example, with 10 English and 15 numerical questions, position and
                        // sectionStart become 25, index 25 is shown, and position moves on to 26.
                        position=examResponse.getEnglishQuestions().size()+examResponse.getNumericalQuestions().size();
                        sectionStart=position;
                        showCurrentQuestion();
                        ++position;
                        startTimer(examResponse.getReasoning_time());
                        // timeUp is cleared only after the next section's timer has started, so
                        // broadcasts from the old countdown are ignored until then.
                        timeUp=false;
                    }else if(currentSection==3){//reasoning
                        submitExam();
                    }else if(currentSection==5){//english
                        currentSection=6;
                        loadSection(currentSection);
                        position=examResponse.getGeneralQuestions().size()+examResponse.getEnglishQuestions().size();
                        sectionStart=position;
                        showCurrentQuestion();
                        ++position;
                        // The English-to-reasoning step on this route starts the timer with the
                        // reasoning time.
                        startTimer(examResponse.getReasoning_time());
                        timeUp=false;
                    }else if(currentSection==6){//reasoning
                        currentSection=7;
                        loadSection(currentSection);
                        // Skips the general, English and reasoning blocks, so the quantitative
                        // section starts at the sum of those three list sizes.
                        position=examResponse.getGeneralQuestions().size()+examResponse.getEnglishQuestions().size()+examResponse.getReasoningQuestions().size();
                        sectionStart=position;
                        showCurrentQuestion();
                        ++position;
                        startTimer(examResponse.getQuantitative_time());
                        timeUp=false;
                    }else if(currentSection==7){//quantitative
                        submitExam();
                    }else if(currentSection==21){//english
                        currentSection=2;
                        loadSection(currentSection);
                        // Moving from English to numerical on the route that starts at 21 places
                        // the section at the end of the English block.
                        position=examResponse.getEnglishQuestions().size();
                        sectionStart=position;
                        showCurrentQuestion();
                        ++position;
                        startTimer(examResponse.getNumerical_time());
                        timeUp=false;
                    }else if(currentSection==22){//general
                        currentSection=5;
                        loadSection(currentSection);
                        // Moving from general to English on the route that starts at 22 places the
                        // section at the end of the general block.
                        position=examResponse.getGeneralQuestions().size();
                        sectionStart=position;
                        showCurrentQuestion();
                        ++position;
                        startTimer(examResponse.getEnglish_time());
                        timeUp=false;
                    }

                }

            }
        }
    };

    /**
     * Scrolls to the adapter index equal to position, then shows the Previous button only if that
     * index is past the section's first question. Callers increment position afterwards, so it
     * becomes the 1-based number of the question on screen.
     */
    public final void showCurrentQuestion() {

        recyclerView.scrollToPosition(position);
        if(position>sectionStart){
            previousButton.setVisibility(View.VISIBLE);
        }else{
            previousButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAnswered() {
        // Shows progress as "(answered/total)", for example "(3/20)".
        countText.setText("("+adapter.answeredCount+"/"+totalQuestions+")");
    }

    public void onBankExamLoaded(final BankExamResponse body) {
        // Without English or reasoning questions the exam cannot run. With a message, the message
        // goes to a helper; without one, the page closes and PageNotFound opens. In both cases the
        // spinner is hidden.
        if (body.getEnglishQuestions() == null || body.getReasoningQuestions() == null){
            if (body.getMessage() != null) {
                c.f.a.d.a_2.K(this, body.getMessage());
            } else {
                finish();
                startActivity(new Intent(BankExamPage.this, PageNotFound.class));
            }
            progressBar.setVisibility(View.GONE);
            return;
        }

        // The exam id sent back by the server. It labels practice models and is sent or saved as
        // exam_new_id.
        newExamId=body.getExamId();
        examResponse=body;
        // The full question set is built in a fixed order: general, English, numerical, reasoning,
        // quantitative. The position offsets used at each section change assume this order. Null
        // lists are skipped.
        ArrayList<BankExamResult> arrayList=new ArrayList<>();
        if(examResponse.getGeneralQuestions()!=null)
            arrayList.addAll(examResponse.getGeneralQuestions());
        if(examResponse.getEnglishQuestions()!=null)
            arrayList.addAll(examResponse.getEnglishQuestions());
        if(examResponse.getNumericalQuestions()!=null)
            arrayList.addAll(examResponse.getNumericalQuestions());
        if(examResponse.getReasoningQuestions()!=null)
            arrayList.addAll(examResponse.getReasoningQuestions());
        if(examResponse.getQuantitativeQuestions()!=null)
            arrayList.addAll(examResponse.getQuantitativeQuestions());

        // Practice exams label their models with the server's exam id, and other exams with the id
        // from the intent.
        adapter.addResultsWithModel(arrayList,isPractice?newExamId:String.valueOf(examId));

        // Loads the first section, which onCreate chose from the exam type. Its timer uses the
        // general time for code 22 and the English time otherwise.
        loadSection(currentSection);
        startTimer(currentSection == 22 ? body.getGeneral_time() : body.getEnglish_time());
        startDate = new Date();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back is intercepted. Leaving through this dialog always submits, and "No" dismisses
        // without any action.
        builder.setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        submitExam();
                    }
                })
                .show();
    }

    public void onClickNext(View view) {
        // While more items remain, the question at index position is shown, and then position
        // moves on by one.
        if(position<adapter.getItemCount()){
            showCurrentQuestion();
            position=position+1;
        }else{
            // Sections 3 and 7 are the last of their routes, so running out of questions there
            // offers Finish instead of Continue. Setting code 0 makes a later timeout submit
            // directly.
            if(currentSection==3||currentSection==7) {
                Snackbar snackbar = Snackbar.make(bottomLayout, "No more questions. Please finish your exam to show the result", Snackbar.LENGTH_LONG);
                snackbar.setAction("Finish", new BankExamDoneClickListener(this));
                snackbar.show();
                currentSection=0;
            }else{
                Snackbar snackbar = Snackbar.make(bottomLayout, "End of this section. Continue to next section?", Snackbar.LENGTH_LONG);
                snackbar.setAction("Continue", new BankExamNavClickListener(this));
                snackbar.show();
            }

        }
    }

    public void onClickPrevious(View view) {
        // position is moved back first, then index position-1 is shown, which is the new current
        // question. For example, with sectionStart 10 and position 12, position becomes 11 and
        // index 10 is shown. Since 10 is not greater than 10, Previous is hidden.
        --position;
        recyclerView.scrollToPosition(position-1);
        if((position-1)>sectionStart){
            previousButton.setVisibility(View.VISIBLE);
        }else{
            previousButton.setVisibility(View.GONE);
        }
    }

    public final void submitExam() {
        // The network state decides the path. With a connection the summary screen receives
        // everything. Without one the result is stored locally for a later upload.
        if (NetworkUtils.isConnected(this)) {
            // Only the first call opens the summary, but the page finishes on every call.
            if(!isSubmitted) {
                isSubmitted=true;
                int total_time_used_sec = (int) TimeUnit.MINUTES.toSeconds(duration);
                int time_left_sec = (int) TimeUnit.MILLISECONDS.toSeconds(timeLeftMillis);

                // Missed and wrong counts come from the adapter. For example, 20 questions with 8
                // answered and 5 correct give 12 missed and 3 wrong. Missed is clamped to 0 when
                // more answers than questions are counted.
                missedCount = totalQuestions - adapter.answeredCount;
                wrongCount = adapter.answeredCount - adapter.correctCount;

                Intent intent = new Intent(this, PracticeSummary.class);
                intent.putExtra("seconds", secondsSpent);
                intent.putExtra("attend", adapter.answeredCount);
                intent.putExtra("correct_ans", adapter.correctCount);
                intent.putExtra("missed", (missedCount < 0) ? 0 : missedCount);
                intent.putExtra("wrong", wrongCount);
                intent.putExtra("rank", summaryResult.getRank());
                intent.putExtra("avg_time", summaryResult.getAvg_time());
                intent.putExtra("yourScore", summaryResult.getScore());
                intent.putExtra("performance", summaryResponse.getResult_status());
                // The answer models are cast to an ArrayList so they can be passed as a
                // Serializable extra.
                intent.putExtra("result", (ArrayList<Bank_ResultData_Model>) adapter.models);
                intent.putExtra("today_exam_id", examId);
                intent.putExtra("type", examType);
                intent.putExtra("isBank", true);
                // Start and end are sent as Date.toString text, not as timestamps.
                intent.putExtra("start", startDate.toString());
                intent.putExtra("end", new Date().toString());
                intent.putExtra("showDetails", isPractice);
                intent.putExtra("exam_new_id", newExamId);
                intent.putExtra("isPractice", isPractice);
                startActivity(intent);
            }
            finish();
        }else{

            isSubmitted=true;
            int total_time_used_sec = (int) TimeUnit.MINUTES.toSeconds(duration);
            int time_left_sec = (int) TimeUnit.MILLISECONDS.toSeconds(timeLeftMillis);

            missedCount = totalQuestions - adapter.answeredCount;
            wrongCount = adapter.answeredCount - adapter.correctCount;

            Gson gson = new GsonBuilder()
                    .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                    .create();

            // The answer models are turned into JSON so they fit the single string column of Exam.
            String exam_result = gson.toJson(adapter.models);

            int attend = adapter.answeredCount;
            int missed = missedCount;
            int correct_ans = adapter.correctCount;
            int wrong = wrongCount;
            String result = exam_result;
            int type = examType;
            // Only practice exams record the server exam id; other exams store an empty string.
            String exam_new_id = isPractice?newExamId:"";
            String practice_new_id = "";
            String start = startDate.toString();
            String end = new Date().toString();

            int id = userId;
            int seconds = secondsSpent;
            int today_exam_id = examId;
            int spent_time = secondsSpent;
            int spent_time_group = 0;
            int time_left_sec_group = 0;
            //  filling the details
            Exam save = new Exam(id, seconds, attend, missed, correct_ans, wrong, result, type,
                    String.valueOf(today_exam_id), exam_new_id,
                    practice_new_id, start, end, spent_time, spent_time_group, time_left_sec_group);

            // The database insert and job scheduling run on a background thread, off the UI
            // thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    ExamDatabase.getInstance(BankExamPage.this).database.examDao()
                            .insert(save);

                    // upload the saved exam once a network is available
                    JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(builder.build());
                }
            });
            try {
                // The timer is stopped here because this path does not open the summary screen.
                stopService(new Intent(this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            Toast.makeText(this,"No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();//Exam Saved
            finish();

        }
    }


    /**
     * Passes the question list for the given section code to the adapter. Codes with no branch,
     * such as 0, change nothing.
     */
    public void loadSection(int section) {
        if (section == 2) {//numerical
            adapter.addResults(examResponse.getNumericalQuestions());
        } else if (section == 3) {//reasoning
            adapter.addResults(examResponse.getReasoningQuestions());
        } else if (section == 5) {//english
            adapter.addResults(examResponse.getEnglishQuestions());

        } else if (section == 6) {//reasoning
            adapter.addResults(examResponse.getReasoningQuestions());
        } else if (section == 7) {//quantitative
            adapter.addResults(examResponse.getQuantitativeQuestions());
        } else if (section == 21) {//english
            adapter.addResults(examResponse.getEnglishQuestions());
        } else if (section == 22) {//general
            adapter.addResults(examResponse.getGeneralQuestions());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_exam_page);
        // Clears the static timeout flag from any earlier exam. Otherwise onResume would submit
        // this exam at once.
        timeUp=false;isSubmitted=false;
        TodayExamPage.isTimeOut = false;

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent =getIntent();
        examId = intent.getIntExtra("exam_id", 0);
        totalQuestions = intent.getIntExtra("total_ques", 0);
        totalMarks = intent.getIntExtra("total_mark", 0);
        examType = intent.getIntExtra("exam_type", 0);
        duration = intent.getIntExtra("duration", 0);
        endTime = intent.getStringExtra("end_time");
        isPractice = intent.getBooleanExtra("isPractice", false);

        // Exam types 21 and 24 start on the English route (21); every other type starts on the
        // general route (22).
        currentSection=(examType==21 || examType==24)?21:22;

        // Marks the home screen for a refresh.
        Pragathi_Home.needsRefresh=true;

        totalQuestionsText = findViewById(R.id.total_ques);
        totalMarksText = findViewById(R.id.total_mark);
        totalQuestionsText.setText(String.valueOf(totalQuestions));
        totalMarksText.setText(String.valueOf(totalMarks));

        presenter = new BankExamContract();
        // A missing stored user id defaults to 0.
        userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        adapter = new BankExamResultAdapter(new ArrayList<BankExamResult>(), userId,this,examType);

        summaryResponse = new PracticeSummeryResponse();
        summaryResult = new PracticeSummeryResult();

        examResponse = new BankExamResponse();


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);//To prevent screen capture

        secondsSpent=0;

        bottomLayout = findViewById(R.id.bottomClick);
        TextView bottomText = findViewById(R.id.bottomText);
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);
        previousButton = findViewById(R.id.prevButton);
        recyclerView = findViewById(R.id.todayexamRV);
        // Horizontal scrolling is turned off so swiping cannot change questions. Only the
        // scrollToPosition calls move between them.
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setAdapter(adapter);
        // Practice exams are fetched by exam id alone. Other exams also send the user id and exam
        // type. Both results come back through onBankExamLoaded.
        if(isPractice){
            presenter.getPracticeExam(BankExamPage.this, examId);
        }else {
            presenter.getBankExam(BankExamPage.this, userId, examId, examType);
        }

    }

    @Override
    public void onDestroy() {
        // Stops the countdown service so it does not outlive the page.
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }



    public void onResume() {
        super.onResume();
        // If the static timeout flag was set while the page was in the background, the exam is
        // submitted on return. Otherwise countdown broadcasts are received again.
        if(TodayExamPage.isTimeOut){
            submitExam();
        }else {
            CommonUtils.registerOwnReceiver(this, countdownReceiver,
                    new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. Both
        // onPause and onStop unregister, so the second call is caught and ignored.
        try{ unregisterReceiver(countdownReceiver);}catch (Exception e){}
    }

    @Override
    public void onStop() {
        try{ unregisterReceiver(countdownReceiver);}catch (Exception e){}
        super.onStop();
    }

    /**
     * Uses the same quit dialog as the back button, so this click also submits on confirm.
     */
    public void onClickTodayExam_3(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        submitExam();
                    }
                })
                .show();
    }

    public void onClickTdyexm_4Done(View view) {
        // The title changes when no questions have been answered. Either way, confirming calls
        // submitExam.
        if(adapter.answeredCount>0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Submit")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            submitExam();
                        }
                    })
                    .show();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No question attended")
                    .setMessage("Are you sure want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            submitExam();
                        }
                    })
                    .show();
        }
    }

    public final void startTimer(int time_taken_min) {
        // Parsing is strict, so end times such as month 13 are rejected instead of rolled over.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setLenient(false);

        // The section length in minutes is turned into milliseconds; for example, 20 minutes
        // becomes 1,200,000.
        long time_ms = TimeUnit.MINUTES.toMillis(time_taken_min);

        // Non-practice exams are cut off at the exam's end time. For example, a 30-minute section
        // started 10 minutes before endTime gets 600,000 ms. Practice exams always get the full
        // section time.
        if(!isPractice) {

            long expiryDate = 0;
            try {
                expiryDate = simpleDateFormat.parse(endTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long localCalendar = System.currentTimeMillis();

            if (localCalendar + time_ms > expiryDate)
                time_ms = expiryDate - localCalendar;
        }

        //start timer
        Intent mytimer = new Intent(this, TimerService.class);
        mytimer.putExtra("duration", time_ms);
        mytimer.putExtra("className",BankExamPage.class);
        // The service is stopped before it is started so that it begins again with the new
        // duration instead of keeping an old one.
        stopService(mytimer);
        startService(mytimer);
    }


}
