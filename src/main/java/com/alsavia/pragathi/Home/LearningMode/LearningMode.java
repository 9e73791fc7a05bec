/*
 * Runs a timed multiple-choice practice screen. onCreate reads the question source from intent
 * extras and sends one API request chosen by questionType, and QuestionCallback reports back
 * through the QuestionLoader.Listener methods. Loaded questions go into a shared list and are
 * shown one at a time at questionIndex, either as HTML text views or as MathView formula views.
 * Type 7 shows only two options, taken from option5 and option6. Each question starts a 30-second
 * countdown, and the countdown expiring, Next and Previous all move questionIndex and redraw
 * through resetOptionViews and showQuestion. stopTimer runs before each move, clearing the
 * countdown and every pending handler task.
 */
package com.alsavia.pragathi.Home.LearningMode;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core.base.home.flow.AutoAdvanceTask;
import app.core.base.home.flow.QuestionCallback;
import app.core.base.home.flow.QuestionLoader;

import app.practice.review.dialog.SolutionDialog;
import app.remote.ApiClient;
import app.remote.ApiService;
import app.util.ViewFactory;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.Model.PqOptions;
import com.alsavia.pragathi.Model.Pq_Questions_Response;
import com.alsavia.pragathi.Model.Pq_Questions_Result;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import katex.hourglass.in.mathlib.MathView;

/**
 * Implements the loader listener so that the QuestionCallback created in onCreate delivers results
 * to onQuestionsLoaded or onQuestionsError on this instance.
 */
public class LearningMode extends BaseActivity implements QuestionLoader.Listener {

    /**
     * Seconds per question: it sets the countdown length and is the divisor that turns remaining
     * seconds into a 0–100 progress value.
     */
    private static final int QUESTION_TIME = 30;
    /**
     * questionIndex starts at 0 and may step one past the last loaded question; showQuestion
     * treats that as the end and finishes the activity.
     */
    public int page, subjectId, questionIndex = 0, status, classId, level;
    public String pqDistId, pqExamId, pqYearId, subjectName;
    public TextView questionText, option1, option2, option3, option4;
    /**
     * Grows by addAll on each successful load and is never cleared here, so the indexes of earlier
     * questions stay valid.
     */
    public ArrayList<Pq_Questions_Result> questions;
    public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4;
    public ImageButton hintButton;
    /**
     * Assigned only in showQuestion. The options stay disabled until the first successful load, so
     * the click handlers never see it before then.
     */
    public Pq_Questions_Result currentQuestion;
    public RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;
    public View hideView1, hideView2, hideView3, hideView4;
    /**
     * Created in onCreate on the thread that runs onCreate. It carries the delayed auto-advance
     * posts, and stopTimer empties it.
     */
    public Handler handler;
    /**
     * questionType selects both the request sent in onCreate and the layout: 7 shows two options,
     * and 8 splits on whether pscType is null.
     */
    public int questionType, preliType, userId, instituteId, fromRange, toRange, modeType, qrCode;
    public QuestionLoader loader;
    /**
     * isNavigated is set true by Next and Previous and false when an option is chosen. isInRange
     * picks the range-filtered request for type 7.
     */
    public boolean isNavigated, isInRange;
    /**
     * Built once in onCreate and restarted for each question by showQuestion. Every cancel goes
     * through stopTimer.
     */
    public CountDownTimer countDownTimer;
    public TextView timerText;
    public ProgressBar timeProgressBar;
    public CircularProgressBar circularProgress;
    public String pscType;
    /**
     * For type 7, bank mode is checked before isInRange, so it wins when both extras are true.
     */
    public boolean isBankMode;

    /**
     * Returns whether the selected option is the answer; otherwise highlights the correct option.
     */
    public static boolean isCorrectAnswer(LearningMode learningMode, String selectedOption) {

        // Correctness is a plain string equality between the question's answer and the text of the
        // tapped option. Two options with identical text would therefore both count as correct.
        boolean isCorrect = false;

        if (learningMode.currentQuestion.getAnswer().equals(selectedOption)) {
            isCorrect = true;
        } else {
            PqOptions pqOptions = learningMode.currentQuestion.getPqOptions();

            // Type 7 shows option5 in slot 1 and option6 in slot 2, so the correct answer is
            // searched only among those two, and slots 3 and 4 are never highlighted.
            if (learningMode.questionType == 7) {

                if (pqOptions.getOption5().equals(learningMode.currentQuestion.getAnswer())) {

                    // Both the plain TextView and the math layout of the slot are painted, because
                    // only one of the two sets is visible for a given question and this method
                    // doesn't check which.
                    learningMode.option1.setBackgroundColor(learningMode.getResources().getColor(R.color.scert_green));
                    ViewFactory.setTextColorRes(learningMode, R.color.white, learningMode.option1);
                    learningMode.optionLayout1.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                    ViewFactory.setMathTextColorRes(learningMode, R.color.white, learningMode.mathOption1);
                } else if (pqOptions.getOption6().equals(learningMode.currentQuestion.getAnswer())) {
                    learningMode.option2.setBackgroundColor(learningMode.getResources().getColor(R.color.scert_green));
                    ViewFactory.setTextColorRes(learningMode, R.color.white, learningMode.option2);
                    learningMode.optionLayout2.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                    ViewFactory.setMathTextColorRes(learningMode, R.color.white, learningMode.mathOption2);
                }
            } else {
                // Four-option case: the first option whose text equals the answer is the slot
                // painted green.
                if (pqOptions.getOption1().equals(learningMode.currentQuestion.getAnswer())) {
                    learningMode.option1.setBackgroundColor(learningMode.getResources().getColor(R.color.scert_green));
                    ViewFactory.setTextColorRes(learningMode, R.color.white, learningMode.option1);
                    learningMode.optionLayout1.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                    ViewFactory.setMathTextColorRes(learningMode, R.color.white, learningMode.mathOption1);
                } else if (pqOptions.getOption2().equals(learningMode.currentQuestion.getAnswer())) {
                    learningMode.option2.setBackgroundColor(learningMode.getResources().getColor(R.color.scert_green));
                    ViewFactory.setTextColorRes(learningMode, R.color.white, learningMode.option2);
                    learningMode.optionLayout2.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                    ViewFactory.setMathTextColorRes(learningMode, R.color.white, learningMode.mathOption2);
                } else if (pqOptions.getOption3().equals(learningMode.currentQuestion.getAnswer())) {
                    learningMode.option3.setBackgroundColor(learningMode.getResources().getColor(R.color.scert_green));
                    ViewFactory.setTextColorRes(learningMode, R.color.white, learningMode.option3);
                    learningMode.optionLayout3.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                    ViewFactory.setMathTextColorRes(learningMode, R.color.white, learningMode.mathOption3);
                } else if (pqOptions.getOption4().equals(learningMode.currentQuestion.getAnswer())) {
                    learningMode.option4.setBackgroundColor(learningMode.getResources().getColor(R.color.scert_green));
                    ViewFactory.setTextColorRes(learningMode, R.color.white, learningMode.option4);
                    learningMode.optionLayout4.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                    ViewFactory.setMathTextColorRes(learningMode, R.color.white, learningMode.mathOption4);
                }
            }
        }
        // When the answer matches none of the options, nothing is highlighted and the result is
        // false.
        return isCorrect;
    }

    /**
     * Posts the auto-advance task with a ten second delay.
     */
    public static void scheduleAutoAdvance(LearningMode learningMode) {
        // Does nothing when the handler is null, which is the case before onCreate has run. A
        // pending post is removed by the next stopTimer call.
        if (learningMode.handler != null)
            learningMode.handler.postDelayed(new AutoAdvanceTask(learningMode), 10000);
    }

    /**
     * Shared by all option TextViews, math layouts and hide overlays. The tapped view's id decides
     * which slot's text is checked.
     */
    public final View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Options are disabled first so that a second tap can't score again. The countdown is
            // stopped so that its onFinish doesn't advance during the feedback.
            setOptionsEnabled(false);
            stopTimer();

            isNavigated = false;

            // A math layout and its hide overlay share a case, so tapping either one scores the
            // same slot.
            switch (v.getId()) {
                case R.id.mathOption1Lyt:
                case R.id.mathHideLyt1:
                    // isCorrectAnswer runs before this background is set. On a wrong pick it has
                    // already painted the correct slot green, and the tapped slot then turns red.
                    // Example: the answer equals option3's text and the user taps slot 1, so slot
                    // 3 turns green and slot 1 turns red.
                    optionLayout1.setBackgroundResource((isCorrectAnswer(LearningMode.this, (questionType == 7) ? currentQuestion.getPqOptions().getOption5() :
                            currentQuestion.getPqOptions().getOption1())) ?
                            R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setMathTextColorRes(LearningMode.this, R.color.white, mathOption1);
                    scheduleAutoAdvance(LearningMode.this);
                    break;

                case R.id.mathOption2Lyt:
                case R.id.mathHideLyt2:
                    optionLayout2.setBackgroundResource((isCorrectAnswer(LearningMode.this, (questionType == 7) ? currentQuestion.getPqOptions().getOption6() :
                            currentQuestion.getPqOptions().getOption2())) ?
                            R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setMathTextColorRes(LearningMode.this, R.color.white, mathOption2);
                    scheduleAutoAdvance(LearningMode.this);
                    break;

                // Slots 3 and 4 have no type-7 mapping. For type 7, showQuestion hides these
                // layouts.
                case R.id.mathHideLyt3:
                case R.id.mathOption3Lyt:
                    optionLayout3.setBackgroundResource((isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption3())) ?
                            R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setMathTextColorRes(LearningMode.this, R.color.white, mathOption3);
                    scheduleAutoAdvance(LearningMode.this);
                    break;

                case R.id.mathHideLyt4:
                case R.id.mathOption4Lyt:
                    optionLayout4.setBackgroundResource((isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption4())) ?
                            R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setMathTextColorRes(LearningMode.this, R.color.white, mathOption4);
                    scheduleAutoAdvance(LearningMode.this);
                    break;


                // Plain-text cases mirror the math ones. Here the background is a drawable on the
                // TextView itself, replacing any colour isCorrectAnswer set on that same view.
                case R.id.option1:
                    option1.setBackgroundResource((isCorrectAnswer(LearningMode.this, (questionType == 7) ? currentQuestion.getPqOptions().getOption5() :
                            currentQuestion.getPqOptions().getOption1())) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setTextColorRes(LearningMode.this, R.color.white, option1);
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.option2:
                    option2.setBackgroundResource((isCorrectAnswer(LearningMode.this, (questionType == 7) ? currentQuestion.getPqOptions().getOption6() :
                            currentQuestion.getPqOptions().getOption2())) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setTextColorRes(LearningMode.this, R.color.white, option2);
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.option3:
                    option3.setBackgroundResource((isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption3())) ?
                            R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setTextColorRes(LearningMode.this, R.color.white, option3);
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.option4:
                    option4.setBackgroundResource((isCorrectAnswer(LearningMode.this, currentQuestion.getPqOptions().getOption4())) ?
                            R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    ViewFactory.setTextColorRes(LearningMode.this, R.color.white, option4);
                    scheduleAutoAdvance(LearningMode.this);
                    break;
            }
        }
    };


    /**
     * Finishing leads to onDestroy, which stops the countdown and clears pending posts.
     */
    public void onClickBack(View view) {
        finish();
    }

    /**
     * A closed screen keeps no countdown or auto-advance running.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);

        // FLAG_SECURE stops screenshots and keeps the window off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Missing extras fall back to 0, false or null. The one exception is preliType, which
        // defaults to 10.
        subjectId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        questionType = getIntent().getIntExtra("type", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subjectName = getIntent().getStringExtra("subject");
        isInRange = getIntent().getBooleanExtra("is_in_range", false);
        fromRange = getIntent().getIntExtra("from", 0);
        toRange = getIntent().getIntExtra("to", 0);
        modeType = getIntent().getIntExtra("m_type", 0);
        preliType = getIntent().getIntExtra("preli_type", 10);
        page = getIntent().getIntExtra("page", 0);
        isBankMode = getIntent().getBooleanExtra("isBank", false);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", 0);
        handler = new Handler();
        loader = new QuestionLoader();
        // The user and institute ids come from private shared preferences and are 0 when never
        // stored. They feed several of the requests below.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);


        timerText = findViewById(R.id.timerTV);
        timeProgressBar = findViewById(R.id.timeProgress);
        circularProgress = findViewById(R.id.progress);

        questionText = findViewById(R.id.question);

        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        option4 = findViewById(R.id.option4);

        mathQuestion = findViewById(R.id.mathQuestion);
        hintButton = findViewById(R.id.hint_icon);
        optionLayout1 = findViewById(R.id.mathOption1Lyt);
        optionLayout2 = findViewById(R.id.mathOption2Lyt);
        optionLayout3 = findViewById(R.id.mathOption3Lyt);
        optionLayout4 = findViewById(R.id.mathOption4Lyt);

        mathOption1 = findViewById(R.id.mathOption1);
        mathOption2 = findViewById(R.id.mathOption2);
        mathOption3 = findViewById(R.id.mathOption3);
        mathOption4 = findViewById(R.id.mathOption4);

        hideView1 = findViewById(R.id.mathHideLyt1);
        hideView2 = findViewById(R.id.mathHideLyt2);
        hideView3 = findViewById(R.id.mathHideLyt3);
        hideView4 = findViewById(R.id.mathHideLyt4);

        mathOption1.setClickable(false);
        mathOption1.setFocusable(false);

        // Created before any request is sent, because both callbacks read its size.
        questions = new ArrayList<>();

        option1.setOnClickListener(optionClickListener);
        option2.setOnClickListener(optionClickListener);
        optionLayout1.setOnClickListener(optionClickListener);
        optionLayout2.setOnClickListener(optionClickListener);
        optionLayout3.setOnClickListener(optionClickListener);
        optionLayout4.setOnClickListener(optionClickListener);

        hideView1.setOnClickListener(optionClickListener);
        hideView2.setOnClickListener(optionClickListener);
        hideView3.setOnClickListener(optionClickListener);
        hideView4.setOnClickListener(optionClickListener);

        // Type 7 hides text slots 3 and 4 and attaches no listener to them.
        if (questionType == 7) {
            option3.setVisibility(View.GONE);
            option4.setVisibility(View.GONE);

        } else {
            option3.setOnClickListener(optionClickListener);
            option4.setOnClickListener(optionClickListener);
        }

        // Runs for 30,000 ms with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(QUESTION_TIME), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Shows the remaining whole seconds. toSeconds truncates, so 29,400 ms displays as
                // 29.
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));

                // The animated setProgress overload exists only from API 24 (N). Older devices use
                // the plain call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Remaining seconds scaled to a percentage. Example: 15 s left gives 15*100/30
                    // = 50, and 29 s gives 2900/30 = 96.
                    timeProgressBar.setProgress(((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) * 100 / QUESTION_TIME, true);
                } else {
                    timeProgressBar.setProgress(((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) * 100 / QUESTION_TIME);
                }
            }

            @Override
            public void onFinish() {
                // Expiry counts as skipping the question. The index advances and resetOptionViews
                // either shows the next question or, past the end, finishes the activity.
                timerText.setText("");
                questionIndex += 1;
                resetOptionViews();
            }
        };

        // The spinner is shown and the options are disabled until one of the listener callbacks
        // arrives.
        circularProgress.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);

        // Type 8 with a null pscType must be tested before the later type-8 branch, which passes
        // pscType to the request. A type not listed here sends no request, leaving the spinner up
        // and the options disabled.
        if (questionType == 8 && pscType == null) {
            ApiClient.getClient().create(ApiService.class).getSyllabusQuestions("YOUR_API_KEY", subjectId, page, qrCode).enqueue(new QuestionCallback(loader, this));
        } else if (questionType == 3) {
            ApiClient.getClient().create(ApiService.class).getAllPastQuestions("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, page, userId).enqueue(new QuestionCallback(loader, this));
        } else if (questionType == 4) {
            ApiClient.getClient().create(ApiService.class).getPastQuestions("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, subjectName, page, userId).enqueue(new QuestionCallback(loader, this));
        } else if (questionType == 5) {
            ApiClient.getClient().create(ApiService.class).getQuestions("YOUR_API_KEY", subjectId, level, page).enqueue(new QuestionCallback(loader, this));
        } else if (questionType == 2) {
            ApiClient.getClient().create(ApiService.class).getStandardInfoScert("YOUR_API_KEY", subjectId, classId, page, status).enqueue(new QuestionCallback(loader, this));
        } else if (questionType == 7) {
            // Three type-7 sources in priority order: bank mode, then the from/to range filter
            // with modeType, then the plain study material request.
            if (isBankMode) {
                ApiClient.getClient().create(ApiService.class).getBankPStudyMaterials("YOUR_API_KEY", subjectId, instituteId, page, status, userId).enqueue(new QuestionCallback(loader, this));
            } else if (isInRange) {
                ApiClient.getClient().create(ApiService.class).getPstFilters("YOUR_API_KEY", subjectId, instituteId, page, status, modeType, fromRange, toRange).enqueue(new QuestionCallback(loader, this));
            } else {
                ApiClient.getClient().create(ApiService.class).getStdyMaterial("YOUR_API_KEY", subjectId, instituteId, page, status).enqueue(new QuestionCallback(loader, this));
            }
        } else if (questionType == 6) {
            ApiClient.getClient().create(ApiService.class).getDegreeQuestions("YOUR_API_KEY", subjectId, page, userId, preliType).enqueue(new QuestionCallback(loader, this));
        } else if (questionType == 8) {
            // Reached only for type 8 with a non-null pscType.
            ApiClient.getClient().create(ApiService.class).getLdcLgsQuestions("YOUR_API_KEY", subjectId, page, userId, pscType, status).enqueue(new QuestionCallback(loader, this));

        }

    }

    public void onNextClick(View view) {

        // Stopping first ensures the old countdown and any pending auto-advance can't fire after
        // the index moves.
        stopTimer();
        // Ignored until something has loaded. Past the last question, the redraw finishes the
        // activity.
        if (questions.size() > 0) {
            isNavigated = true;
            questionIndex += 1;

            resetOptionViews();
        }
    }

    public void onPreviousClick(View view) {
        stopTimer();
        if (questions.size() > 0) {
            isNavigated = true;
            // The index never goes below zero. At the first question nothing is redrawn.
            if (questionIndex > 0) {
                questionIndex -= 1;
                resetOptionViews();
            }
        }
    }

    /**
     * Toggles the plain and math option views and the hide overlays over the math options.
     */
    public final void setOptionsEnabled(boolean enabled) {
        option1.setEnabled(enabled);
        option2.setEnabled(enabled);
        option3.setEnabled(enabled);
        option4.setEnabled(enabled);

        optionLayout1.setEnabled(enabled);
        optionLayout2.setEnabled(enabled);
        optionLayout3.setEnabled(enabled);
        optionLayout4.setEnabled(enabled);

        // The overlays are disabled as well, because they route taps through the same listener as
        // the math layouts.
        hideView1.setEnabled(enabled);
        hideView2.setEnabled(enabled);
        hideView3.setEnabled(enabled);
        hideView4.setEnabled(enabled);
    }

    @Override
    public void onQuestionsError(String throwable) {
        circularProgress.setVisibility(View.GONE);
        stopTimer();
        // With questions already on screen, a failed load keeps the session open: page is rolled
        // back by one (never below 0) and a toast is shown. With nothing loaded, the activity is
        // replaced by the connection-failure screen.
        if (questions.size() > 0) {
            if (page > 0) {
                page -= 1;
            }
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            this.finish();
            Intent i = new Intent(LearningMode.this, ConnectionFail.class);
            startActivity(i);
        }
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> results, Pq_Questions_Response response) {
        circularProgress.setVisibility(View.GONE);
        // Three outcomes: a non-empty batch is shown, an empty batch just closes the screen, and a
        // null batch closes it and opens PageNotFound if nothing had loaded before.
        if (results != null) {
            if (results.size() > 0) {
                setOptionsEnabled(true);
                // Appended rather than replaced, so questionIndex keeps pointing at the same
                // question across pages. showQuestion then displays the question at the current
                // index.
                questions.addAll(results);
                showQuestion();
            } else {
                stopTimer();
                this.finish();
            }
        } else {
            stopTimer();
            if (questions.size() > 0) {
                this.finish();
            } else {
                this.finish();
                Intent i = new Intent(LearningMode.this, PageNotFound.class);
                startActivity(i);
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on the handler, not only the
     * auto-advance task.
     */
    public final void stopTimer() {
        countDownTimer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void showQuestion() {
        // An index at or beyond the list size means the end, and the activity finishes instead.
        if (questions.size() > questionIndex) {
            // The display is reset to full (30 and 100%) before the countdown restarts for the new
            // question.
            timerText.setText(String.valueOf(QUESTION_TIME));
            timeProgressBar.setProgress(100);
            countDownTimer.start();
            currentQuestion = questions.get(questionIndex);
            // A formula status of 1 switches to the MathView question and option layouts. Any
            // other value uses the HTML TextViews.
            if (currentQuestion.getFormula_status() == 1) {

                mathQuestion.setVisibility(View.VISIBLE);
                optionLayout1.setVisibility(View.VISIBLE);
                optionLayout2.setVisibility(View.VISIBLE);
                optionLayout3.setVisibility(View.VISIBLE);
                optionLayout4.setVisibility(View.VISIBLE);

                questionText.setVisibility(View.GONE);
                option1.setVisibility(View.GONE);
                option2.setVisibility(View.GONE);
                option3.setVisibility(View.GONE);
                option4.setVisibility(View.GONE);

                mathQuestion.setDisplayText(currentQuestion.getQuestion());
                ViewFactory.setMathTextColorRes(LearningMode.this, R.color.white, mathQuestion);


                // Type 7 fills the first two math slots from option5 and option6 and hides slots 3
                // and 4.
                if (questionType == 7) {
                    mathOption1.setDisplayText(currentQuestion.getPqOptions().getOption5());
                    mathOption2.setDisplayText(currentQuestion.getPqOptions().getOption6());
                    optionLayout3.setVisibility(View.GONE);
                    optionLayout4.setVisibility(View.GONE);
                } else {
                    mathOption1.setDisplayText(currentQuestion.getPqOptions().getOption1());
                    mathOption2.setDisplayText(currentQuestion.getPqOptions().getOption2());
                    mathOption3.setDisplayText(currentQuestion.getPqOptions().getOption3());
                    mathOption4.setDisplayText(currentQuestion.getPqOptions().getOption4());
                }
            } else {

                mathQuestion.setVisibility(View.GONE);
                optionLayout1.setVisibility(View.GONE);
                optionLayout2.setVisibility(View.GONE);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);

                // All four text options are made visible first, and type 7 then hides the last two
                // again.
                questionText.setVisibility(View.VISIBLE);
                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.VISIBLE);
                option4.setVisibility(View.VISIBLE);

                if (questionType == 7) {
                    option3.setVisibility(View.GONE);
                    option4.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // FROM_HTML_MODE_LEGACY is used on API 24 and above; older devices use the
                        // one-argument fromHtml.
                        questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_LEGACY));
                        option1.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption5(), Html.FROM_HTML_MODE_LEGACY));
                        option2.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption6(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                        option1.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption5()));
                        option2.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption6()));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_LEGACY));
                        option1.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), Html.FROM_HTML_MODE_LEGACY));
                        option2.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), Html.FROM_HTML_MODE_LEGACY));
                        option3.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), Html.FROM_HTML_MODE_LEGACY));
                        option4.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                        option1.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                        option2.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                        option3.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                        option4.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
                    }
                }
            }

            // The hint button appears when there is a solution file, a description or a hint
            // image, each counted only when non-null and non-empty.
            if ((currentQuestion.getSolutionFile() != null && !currentQuestion.getSolutionFile().isEmpty()) ||
                    (currentQuestion.getDescription() != null && currentQuestion.getDescription().length() > 0) ||
                    (currentQuestion.getHintImage() != null && currentQuestion.getHintImage().length() > 0))
                hintButton.setVisibility(View.VISIBLE);
            else hintButton.setVisibility(View.GONE);

            // A new listener is set for each question. It reads currentQuestion at click time, so
            // it always reflects the question being shown.
            hintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A solution file takes priority and opens in the PDF viewer. Only without one
                    // does the description and image dialog appear.
                    if (currentQuestion.getSolutionFile() != null && !currentQuestion.getSolutionFile().isEmpty()) {
                        Intent i = new Intent(LearningMode.this, PdfViewer.class);
                        i.putExtra("file_name", currentQuestion.getSolutionFile());
                        i.putExtra("heading", "Solution");
                        i.putExtra("is_practice", true);
                        startActivity(i);
                    } else {
                        // The dialog is told whether to render the text as a formula, using the
                        // same formula-status test as the layout switch.
                        Dialog dialog = new SolutionDialog(LearningMode.this, currentQuestion.getDescription(), currentQuestion.getHintImage(),
                                currentQuestion.getFormula_status() == 1, false);
                        dialog.show();
                    }
                }
            });
        } else {
            // Running past the loaded list ends the session.
            this.finish();
        }
    }

    public final void resetOptionViews() {
        // Every slot is restored to the white background and black text, undoing the green and red
        // feedback from the last answer.
        option1.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        ViewFactory.setTextColorRes(LearningMode.this, R.color.black, option1);
        ViewFactory.setTextColorRes(LearningMode.this, R.color.black, option2);
        ViewFactory.setTextColorRes(LearningMode.this, R.color.black, option3);
        ViewFactory.setTextColorRes(LearningMode.this, R.color.black, option4);

        optionLayout1.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionLayout2.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionLayout3.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionLayout4.setBackgroundResource(R.drawable.rounded_corner_white_bg);

        ViewFactory.setMathTextColorRes(LearningMode.this, R.color.black, mathOption1);
        ViewFactory.setMathTextColorRes(LearningMode.this, R.color.black, mathOption2);
        ViewFactory.setMathTextColorRes(LearningMode.this, R.color.black, mathOption3);

        mathOption4.setTextColor(getResources().getColor(R.color.black));

        // Redraws at the current index, or finishes if the index is past the end. The options are
        // re-enabled only after the redraw.
        showQuestion();
        setOptionsEnabled(true);
    }
}
