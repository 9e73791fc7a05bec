/*
 * Uploads the stored exams in the background and tells the system when every upload has settled.
 * onStartJob moves its work onto an AsyncTask thread, reads every Exam row and hands each one to
 * its own PracticeSummaryLoader. The callbacks share two atomics: a count of uploads still open
 * and a flag for any failure. The last callback to settle calls jobFinished once, and that flag
 * decides whether the job is rescheduled.
 */
package com.alsavia.pragathi.JobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import app.db.ExamDao;
import app.db.ExamDatabase;
import app.practice.review.PracticeSummaryLoader;

import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeResult_Parentwise;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.Model.PracticeSummery_Parent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads the exam results kept on the device while there was no network (job id 1, scheduled
 * with any network): each one accepted is removed; if any fails, the job runs again later.
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        AsyncTask.execute(() -> {
            ExamDao dao = ExamDatabase.getInstance(this).database.examDao();
            List<Exam> exams = dao.getAll();
            // With no rows, the job ends without a reschedule. Without this check the counter
            // would start at 0, no callback would run and jobFinished would never be called.
            if (exams.isEmpty()) {
                jobFinished(params, false);
                return;
            }
            // Each exam's callback decrements once. With 3 exams the counts go 2, 1, 0, and only
            // the call that reaches 0 finishes the job.
            AtomicInteger left = new AtomicInteger(exams.size());
            AtomicBoolean failed = new AtomicBoolean();
            for (Exam exam : exams) {
                new PracticeSummaryLoader().loadExamSummary(new PracticeSummaryLoader.PracticeSummaryView() {
                    @Override
                    public void showSummary(List<PracticeResult_Parentwise> parentWises, List<PracticeSummery_Parent> parents,
                                            PracticeSummeryResult result, PracticeSummeryResponse response) {
                        // Room refuses queries on the main thread by default, so the delete runs
                        // here. done follows the delete, so the job cannot finish while a row is
                        // still being removed.
                        AsyncTask.execute(() -> {
                            dao.delete(exam);
                            done();
                        });
                    }

                    @Override
                    public void showError(String message) {
                        // The row is kept, so the next run tries it again.
                        failed.set(true);
                        done();
                    }

                    private void done() {
                        if (left.decrementAndGet() == 0) {
                            // true asks the system to run the job again later.
                            jobFinished(params, failed.get());
                        }
                    }
                }, exam);
            }
        });
        // true tells the system that work continues on another thread until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // true asks for a reschedule when the system stops the job early.
        return true;
    }
}
