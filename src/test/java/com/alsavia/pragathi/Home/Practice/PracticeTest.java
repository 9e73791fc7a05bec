/*
 * Walks the practice exam across its screens. Practice opens a popup whose start button launches
 * Practice_2 with a level extra, and Practice_2 loads questions and records answers in
 * resultAdapter. Submitting leads to PracticeSummary, which opens the unanswered, correct, wrong
 * and subject-wise review screens. Each activity is built from the intent the previous one
 * started, in the order a user reaches them. Other tests check that each level or exam kind gets
 * its own questions, that an offline submission waits in ExamDatabase until JobSchedulerService
 * uploads it, and that a zero countdown either submits the answers given or closes the screen.
 */
package com.alsavia.pragathi.Home.Practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.db.ExamDatabase;

import com.alsavia.pragathi.JobScheduler.JobSchedulerService;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @After
    public void stop() {
        Server.stop();
    }

    /** The practice exam of the level, its questions loaded. */
    private static Practice_2 exam(int level) throws Exception {
        // onClickPlustwo shows a popup rather than navigating, so the started intent is read only
        // after the popup's start button is clicked.
        Practice practice = Robolectric.buildActivity(Practice.class).setup().get();
        practice.onClickPlustwo(null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_start).performClick();
        Intent start = Server.next(practice, Practice_2.class);
        // The caller's level is asserted here, so exam(6) also checks that the plus-two popup
        // starts level 6.
        assertEquals(level, start.getIntExtra("level", 0));
        Practice_2 exam = Robolectric.buildActivity(Practice_2.class, start).setup().get();
        Server.await(() -> exam.resultAdapter.getItemCount() > 0);
        return exam;
    }

    private static void answerFirst(Practice_2 exam) {
        RecyclerView list = exam.findViewById(R.id.practiceRV);
        Server.row(list, 0).findViewById(R.id.option1Lyt).performClick();
        // attendedCount reaching 1 confirms the click counted as an answer before the caller
        // submits.
        assertEquals(1, exam.resultAdapter.attendedCount);
    }

    private static int count(android.app.Activity screen, int id) throws Exception {
        RecyclerView list = screen.findViewById(id);
        // The adapter may be attached only once data arrives, hence the null check inside the wait
        // condition.
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** A review row's choices A to D as shown. */
    private static String choices(android.app.Activity screen, int list) throws Exception {
        // Called only for its wait; the returned count is dropped.
        count(screen, list);
        android.view.View row = Server.row(screen.findViewById(list), 0);
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            // Each choice is followed by "; ", so four options read like "A. 1857; B. 1905; C.
            // 1920; D. 1885; " with a trailing separator.
            shown.append(((TextView) row.findViewById(id)).getText()).append("; ");
        }
        return shown.toString();
    }

    @Test
    public void aLevelsExamIsSubmittedToItsSummaryAndReviews() throws Exception {
        Server.start();
        Server.user(1);
        Practice_2 exam = exam(6);
        RecyclerView list = exam.findViewById(R.id.practiceRV);
        Server.row(list, 0).findViewById(R.id.option2Lyt).performClick();
        Server.row(list, 1).findViewById(R.id.option1Lyt).performClick();

        // The unanswered toggle filters and names its next step.
        TextView toggle = exam.findViewById(R.id.unAnsweredBtn);
        // Five questions with two answered leave three rows under the filter, and the button text
        // switches to the action that undoes it.
        toggle.performClick();
        assertEquals("View All", toggle.getText().toString());
        assertEquals(3, exam.resultAdapter.getItemCount());
        toggle.performClick();
        assertEquals("View Unanswered", toggle.getText().toString());
        assertEquals(5, exam.resultAdapter.getItemCount());

        // Submission asks for confirmation first; after the positive button, idling the looper
        // lets the navigation happen before Server.next reads it.
        exam.onClickPractice_2Done(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent summaryIntent = Server.next(exam, PracticeSummary.class);
        // attend carries the number of questions answered, here the two clicked above.
        assertEquals(2, summaryIntent.getIntExtra("attend", 0));

        PracticeSummary summary = Robolectric.buildActivity(PracticeSummary.class, summaryIntent).setup().get();
        TextView score = summary.findViewById(R.id.yourScore);
        Server.await(() -> score.getText().length() > 0);
        // The score text appearing marks the reply; the backend must then hold exactly one result.
        assertEquals(1, Server.backend.exams.results.size());
        assertEquals("1", ((TextView) summary.findViewById(R.id.correctAnswer)).getText().toString());

        // The right and unanswered lists show the other choices, then the answer; the wrong list the choices as they were.
        summary.onClickUnanswered(null);
        UnAnswered unanswered = Robolectric.buildActivity(UnAnswered.class, Server.next(summary, UnAnswered.class)).setup().get();
        assertEquals(3, count(unanswered, R.id.unansweredRV));
        assertEquals("A. Kochi; B. Kollam; C. Kannur; D. Kappad; ", choices(unanswered, R.id.unansweredRV));
        summary.onClickCorrectAns(null);
        CorrectAnswer correct = Robolectric.buildActivity(CorrectAnswer.class, Server.next(summary, CorrectAnswer.class)).setup().get();
        assertEquals("A. 1857; B. 1905; C. 1920; D. 1885; ", choices(correct, R.id.correctRV));
        summary.onClickWrongAns(null);
        WrongAnswers wrong = Robolectric.buildActivity(WrongAnswers.class, Server.next(summary, WrongAnswers.class)).setup().get();
        assertEquals("A. Kumaranasan; B. Pandit Karuppan; C. Vallathol; D. Ulloor; ", choices(wrong, R.id.wrongAnswersRV));
        summary.onClickSubWise(null);
        PracticeSummerySub_Subwise subjects = Robolectric.buildActivity(PracticeSummerySub_Subwise.class,
                Server.next(summary, PracticeSummerySub_Subwise.class)).setup().get();
        assertTrue(count(subjects, R.id.subsRV) > 0);
        // A subject's row opens on its sub-results.
        Server.row(subjects.findViewById(R.id.subsRV), 0).performClick();
        // The click loads the first subject's sub-results into the adapter's data, so the wait for
        // a non-null getSubResult is the check itself.
        Server.await(() -> subjects.subwiseAdapter.subResults.get(0).getSubResult() != null);
    }

    @Test
    public void eachLevelAndKindServesItsOwnQuestions() throws Exception {
        Server.start();
        Server.user(1);
        Intent[] kinds = {new Intent().putExtra("level", 5), new Intent().putExtra("level", 6), new Intent().putExtra("isPreliminary", true).putExtra("type", 10),
                new Intent().putExtra("isPreliminary", true).putExtra("type", 13), new Intent().putExtra("isLDC", true).putExtra("pscType", "ldc"),
                new Intent().putExtra("isLDC", true).putExtra("pscType", "lgs")};
        java.util.Set<String> first = new java.util.HashSet<>();
        for (Intent kind : kinds) {
            Practice_2 exam = Robolectric.buildActivity(Practice_2.class, kind).setup().get();
            Server.await(() -> exam.resultAdapter.getItemCount() > 0);
            // Every kind must load between one and six questions.
            assertTrue(exam.resultAdapter.getItemCount() < 7);
            first.add(exam.resultAdapter.results.get(0).getQuestion());
        }
        // The HashSet drops duplicates, so a size equal to the number of kinds proves that no two
        // kinds share a first question.
        assertEquals(kinds.length, first.size());
    }

    @Test
    public void withNoNetworkTheExamIsKeptAndTheJobUploadsItLater() throws Exception {
        Server.start();
        Server.user(1);
        Practice_2 exam = exam(6);
        answerFirst(exam);
        ConnectivityManager network = (ConnectivityManager) exam.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // The active network is kept so it can be restored before the job runs; null makes the
        // exam see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        exam.submitExam();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection"));
        ExamDatabase database = ExamDatabase.getInstance(exam);
        // The offline submit schedules a job and stores the exam; the pending job is awaited
        // before the single stored row is checked.
        Server.await(() -> !((JobScheduler) exam.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().isEmpty());
        assertEquals(1, database.database.examDao().getAll().size());

        shadowOf(network).setActiveNetworkInfo(connected);
        JobSchedulerService job = Robolectric.setupService(JobSchedulerService.class);
        // onStartJob is called directly with null parameters and must upload the stored exam and
        // empty the table.
        job.onStartJob(null);
        Server.await(() -> database.database.examDao().getAll().isEmpty());
        assertEquals(1, Server.backend.exams.results.size());
    }

    @Test
    public void timeOutSubmitsWhatWasAnsweredOrLeavesWithNothing() throws Exception {
        Server.start();
        Server.user(1);
        // A countdown value of 0 on this action triggers the time-out handling for both exams
        // below.
        Intent tick = new Intent("com.alsavia.myinstituter.countdown_br").putExtra("countdown", 0L);
        Practice_2 empty = exam(6);
        empty.sendBroadcast(tick);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Timeout!", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        // With nothing answered, the time-out shows a Timeout toast and finishes the screen
        // without starting a summary.
        assertEquals(null, shadowOf(empty).getNextStartedActivity());

        Practice_2 answered = exam(6);
        answerFirst(answered);
        answered.sendBroadcast(tick);
        shadowOf(Looper.getMainLooper()).idle();
        // With one answer the same time-out leads to PracticeSummary and keeps the answer list.
        assertNotNull(Server.next(answered, PracticeSummary.class));
        assertFalse(answered.resultAdapter.resultList.isEmpty());
    }
}
