/*
 * Handles the retry button on a row whose exam is still stored locally. Off the UI thread it looks
 * up the stored exam and hands it to the adapter's PracticeSummaryLoader. Once the summary comes
 * back, it deletes the stored copy and makes the exam list reload with its progress bar shown.
 */
package app.exam;

import android.os.AsyncTask;
import android.view.View;

import app.practice.review.PracticeSummaryLoader;
import app.db.ExamDao;
import app.db.ExamDatabase;

import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeResult_Parentwise;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.Model.PracticeSummery_Parent;
import com.alsavia.pragathi.Model.TodayExamList;

import java.util.List;

public class ExamStartClickListener implements View.OnClickListener {

    public final TodayExamAdapter adapter;
    public final TodayExamList exam;

    public ExamStartClickListener(TodayExamAdapter adapter, TodayExamList exam){
        this.adapter = adapter;
        this.exam = exam;

    }

    @Override
    public void onClick(View v) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                ExamDao queryDao = ExamDatabase.getInstance(adapter.context).database.examDao();
                // The DAO is keyed by the exam id as a string, the same key countExam gets in the
                // adapter.
                final Exam examEntity = queryDao.findExam(String.valueOf(exam.getId()));

                // On success the uploaded exam is removed before the list reloads; on error
                // nothing happens.
                adapter.presenter.loadExamSummary(new PracticeSummaryLoader.PracticeSummaryView() {
                    @Override
                    public void showSummary(List<PracticeResult_Parentwise> practiceResult_parentwises, List<PracticeSummery_Parent> practiceSummery_parents, PracticeSummeryResult summeryResult, PracticeSummeryResponse response) {


                        // Deleting the entity makes countExam return 0 for this id, so on its next
                        // bind the row gets a countdown instead of the retry layout.
                        queryDao.delete(examEntity);
                        // navigator must be the Home.TodayExam.TodayExamList screen, or this cast
                        // throws ClassCastException.
                        com.alsavia.pragathi.Home.TodayExam.TodayExamList todayExamList = (com.alsavia.pragathi.Home.TodayExam.TodayExamList)adapter.navigator;
                        todayExamList.progressBar.setVisibility(View.VISIBLE);
                        todayExamList.loadExamData();



                    }

                    @Override
                    public void showError(String message) {

                    }
                }, examEntity);

            }
        });

    }


}
