/*
 * Binds today's exam list to a RecyclerView, putting each row in one of three states. An id of 0
 * gives the no-exam state, an exam still stored in the local database gives a retry layout, and
 * any other exam gets a countdown. The countdown row first runs a PendingExamCountdown to the
 * parsed start time. Its finish calls onFinish here, which starts an ActiveExamCountdown to the
 * end time, and that timer's finish returns the row to the no-exam state. Each row keeps its
 * running timer in ExamViewHolder.timer so a rebind can cancel it.
 */
package app.exam;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.practice.review.PracticeSummaryLoader;

import app.util.ViewFactory;
import app.db.ExamDao;
import app.db.ExamDatabase;

import com.alsavia.pragathi.Model.TodayExamList;
import com.alsavia.pragathi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayExamAdapter extends RecyclerView.Adapter{

    /**
     * Empty marker; click paths cast navigator to the Home.TodayExam.TodayExamList screen to open
     * the popup or reload the list.
     */
    public interface ExamActionListener {

    }

    public List<TodayExamList> exams;
    public Context context;
    /**
     * One summary loader per adapter; ExamStartClickListener uses it to send a stored exam's
     * summary.
     */
    public PracticeSummaryLoader presenter;


    public final ExamActionListener navigator;


    public TodayExamAdapter(ArrayList<TodayExamList> exams, Context context, ExamActionListener itemListener) {
        super();
        this.exams = exams;
        this.context = context;
        this.navigator = itemListener;
        presenter = new PracticeSummaryLoader();
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExamViewHolder viewHolder = (ExamViewHolder) holder;
        final TodayExamList exam = exams.get(position);

        // An id of 0 marks a placeholder entry with no exam.
        int i = exam.getId();
        // A recycled row's countdown and click action belong to its earlier exam.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
        }
        // Of the three paths, the retry one leaves the row with no click, its action going on
        // retryButton, and the countdown one gets its click from the timer's ticks.
        viewHolder.itemView.setOnClickListener(null);

        ExamDao queryDao = ExamDatabase.getInstance(context).database.examDao();
        // A stored copy of the exam (count above 0) means it still needs a retry, so the spinner
        // is hidden and the retry layout shown.
        if(queryDao!= null) {
            if (queryDao.countExam(String.valueOf(exam.getId())) > 0) {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.retryLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.retryLayout.setVisibility(View.GONE);
            }
        }
        else{
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.retryLayout.setVisibility(View.GONE);
        }

        // showCutOff only ever shows the cut-off, so it is hidden here first; otherwise a recycled
        // row could keep an earlier exam's value.
        viewHolder.cutOffLayout.setVisibility(View.GONE);

        if (i == 0) {
            viewHolder.countDownLayout.setVisibility(View.VISIBLE);
            viewHolder.retryLayout.setVisibility(View.GONE);
            viewHolder.countDown.setText("No Exam");
            viewHolder.examName.setText("");
            viewHolder.startText.setText("Wait for next exam");
            viewHolder.itemView.setOnClickListener(new NoExamClickListener(this));
        } else {
            if(queryDao!= null) {
                if (queryDao.countExam(String.valueOf(exam.getId())) > 0) {
                    viewHolder.countDownLayout.setVisibility(View.GONE);
                    viewHolder.retryLayout.setVisibility(View.VISIBLE);
                    viewHolder.retryButton.setOnClickListener(new ExamStartClickListener(this, exam));
                }
                else {
                    countdown(viewHolder, exam);
                }
            }
            else {
                countdown(viewHolder, exam);
            }
        }
    }

    /**
     * Starts the pending countdown for an exam with no stored copy and keeps it in the row.
     */
    private void countdown(final ExamViewHolder viewHolder, final TodayExamList exam){

        viewHolder.countDownLayout.setVisibility(View.VISIBLE);
        viewHolder.retryLayout.setVisibility(View.GONE);
        viewHolder.examName.setText(exam.getName());
        showCutOff(viewHolder, exam);

        //Please ensure the date to be dd.MM.yyyy (day-month-Year)

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        // Non-lenient parsing, in the device's default time zone, rejects out-of-range fields such
        // as a 13th month; on a parse failure startTime stays 0.
        sdf.setLenient(false);
        long startTime = 0;
        String givenDateString = exam.getDateTime();
        try {
            Date mDate = sdf.parse(givenDateString);
            startTime = mDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Creation time, in a one-element array so PendingExamCountdown can lower it on each tick.
        long[] startTimeArr = {System.currentTimeMillis()};

        // start() returns the timer itself, which the row keeps so a later bind can cancel it.
        viewHolder.timer = new PendingExamCountdown(this, startTime, 1000, startTimeArr, viewHolder, exam).start();

        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = fmt2.parse(exam.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewFactory.inflate(parent, R.layout.today_exams_list_item, parent, false);
        return new ExamViewHolder(view);
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView examName;
        public TextView countDown;
        public TextView startText;
        public TextView seconds;
        public ProgressBar progressBar;
        public LinearLayout retryLayout;
        public TextView retryButton;
        public LinearLayout countDownLayout;
        public LinearLayout cutOffLayout;
        public TextView cutOff;
        /** The countdown running for this row's exam. */
        public CountDownTimer timer;

        public ExamViewHolder(View view) {
            super(view);
            examName = view.findViewById(R.id.examName);
            countDown = view.findViewById(R.id.countDown);
            startText = view.findViewById(R.id.startText);
            seconds = view.findViewById(R.id.seconds);
            progressBar = view.findViewById(R.id.round);

            retryLayout = view.findViewById(R.id.retryLyt);
            retryButton  = view.findViewById(R.id.retry);

            countDownLayout = view.findViewById(R.id.countDownLyt);
            cutOffLayout = view.findViewById(R.id.cutOffLyt);
            cutOff  = view.findViewById(R.id.cutOff);
        }
    }

    /**
     * Shows the cut-off only when it is above 0, e.g. 40 shows "40"; it never hides the layout,
     * leaving that to callers.
     */
    public final void showCutOff(ExamViewHolder holder, TodayExamList exam) {
        if(exam.getCut_off() > 0){
            holder.cutOffLayout.setVisibility(View.VISIBLE);
            holder.cutOff.setText(String.valueOf(exam.getCut_off()));
        }
    }

    /**
     * Runs when a row's pending countdown reaches zero. It parses getDateTime2 in the start time's
     * format and starts an ActiveExamCountdown to it in place of the stopped pending timer. It
     * then sets a click that opens the popup, which the first tick replaces with one that also
     * cancels the timer.
     */
    public void onFinish(ExamViewHolder holder, TodayExamList exam){

        holder.countDown.setText("0");

        //Please ensure the date to be dd.MM.yyyy (day-month-Year)
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        sdf.setLenient(false);
        long endTime = 0;
        String givenDateString = exam.getDateTime2();
        try {
            Date mDate = sdf.parse(givenDateString);
            endTime = mDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        long[] endTimeArr = {System.currentTimeMillis()};

        holder.timer = new ActiveExamCountdown(this, endTime, 1000, endTimeArr, holder, exam).start();

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                com.alsavia.pragathi.Home.TodayExam.TodayExamList todayExamList = (com.alsavia.pragathi.Home.TodayExam.TodayExamList) navigator;
                todayExamList.showExamPopup(exam);

            }
        });

    }

}
