/*
 * Robolectric tests of the today's exam flow and the side menu screens that show its results, run
 * against Server. Helpers wait for a list's rows, start an exam through its popup and accept
 * confirmation dialogs. Tests replay each started intent into the next activity and check
 * Server.backend results and the ExamDatabase. Two tests first run the submission test to get a
 * result for exam 301. Tests that keep papers clear the shared database before and after.
 */
package com.alsavia.pragathi.Home.TodayExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Home.Practice.PracticeSummary;
import com.alsavia.pragathi.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.pragathi.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pragathi.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.pragathi.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.pragathi.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.pragathi.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pragathi.Home.SideMenu.RankList.ExamList;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Home.TodayExam.BankExam.TopicExamBank;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    @After
    public void stop() {
        Server.stop();
    }

    /**
     * Returns the list once its adapter exists with at least one row, laid out through
     * Server.layout so that Server.row can reach its children.
     */
    private static RecyclerView loaded(Activity screen, int id) throws Exception {
        RecyclerView list = screen.findViewById(id);
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Server.layout(list);
        return list;
    }

    /** Today's exams of the section (PSC or bank): the row of the exam opened, its popup started. */
    private static Intent startFromList(boolean bank, int row) throws Exception {
        // The isBank extra picks the PSC or bank section; onClickTodaysExam is called directly
        // with a null view.
        ExamSection section = Robolectric.buildActivity(ExamSection.class, new Intent().putExtra("isBank", bank)).setup().get();
        section.onClickTodaysExam(null);
        TodayExamList list = Robolectric.buildActivity(TodayExamList.class, Server.next(section, TodayExamList.class)).setup().get();
        RecyclerView rows = loaded(list, R.id.todayitemsRV);
        // Two seconds of main looper time are run before the label is read; the chosen row must
        // then offer Start Exam.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Start Exam", ((TextView) Server.row(rows, row).findViewById(R.id.startText)).getText().toString());
        Server.row(rows, row).performClick();
        // The row's click shows a PopupWindow, and its start button starts the exam screen whose
        // intent is returned.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_start).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Accepts the latest AlertDialog and then runs the main looper, so that work posted by the
     * positive button is done before the caller goes on.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todaysExamCountsDownAndIsTakenAndSubmittedToItsSummary() throws Exception {
        Server.start();
        Server.user(1);
        Intent start = startFromList(false, 0);
        assertEquals(301, start.getIntExtra("exam_id", 0));
        TodayExamPage exam = Robolectric.buildActivity(TodayExamPage.class, start).setup().get();
        RecyclerView questions = loaded(exam, R.id.practiceRV);
        // The exam's own questions, as many as its total_ques.
        assertEquals(10, start.getIntExtra("total_ques", 0));
        assertEquals(10, questions.getAdapter().getItemCount());
        // The exam starts a timer service whose duration is the exam's 20 minutes in milliseconds,
        // 1,200,000.
        Intent timer = shadowOf(exam).getNextStartedService();
        assertEquals(TimeUnit.MINUTES.toMillis(20), timer.getLongExtra("duration", 0));
        // Answering only the first question is what makes attend 1 in the summary intent.
        Server.row(questions, 0).findViewById(R.id.option1Lyt).performClick();
        exam.onClickPractice_2Done(null);
        confirm();
        Intent summary = Server.next(exam, PracticeSummary.class);
        assertEquals(301, summary.getIntExtra("today_exam_id", 0));
        assertEquals(1, summary.getIntExtra("attend", 0));
        PracticeSummary result = Robolectric.buildActivity(PracticeSummary.class, summary).setup().get();
        // The score text is filled once the summary's call completes; the backend must then hold a
        // result for exam 301.
        Server.await(() -> ((TextView) result.findViewById(R.id.yourScore)).getText().length() > 0);
        assertEquals("301", Server.backend.exams.results.get(0).getAsJsonObject().get("exam_id").getAsString());
    }

    @Test
    public void anErrorStatusOpensConnectionFail() throws Exception {
        // Server.erring is used here instead of Server.down; both screens must still finish and
        // start ConnectionFail.
        Server.erring();
        Server.user(1);
        for (Class<? extends Activity> screen : java.util.List.of(TodayExamList.class, ExamHistoryDetails.class)) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            Server.await(list::isFinishing);
            Server.next(list, com.alsavia.pragathi.ConnectionFail.class);
        }
    }

    @Test
    public void anUnpaidUserGetsThePaymentAlertAndALaterExamIsNotStarted() throws Exception {
        Server.start();
        Server.user(0);
        TodayExamList list = Robolectric.buildActivity(TodayExamList.class).setup().get();
        RecyclerView rows = loaded(list, R.id.todayitemsRV);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Under user 0 the second exam's label is not Start Exam, and clicking the first exam
        // shows the payment alert.
        assertNotEquals("Start Exam", ((TextView) Server.row(rows, 1).findViewById(R.id.startText)).getText().toString());
        Server.row(rows, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
    }

    @Test
    public void theCountdownEndsWithTheExamAndTimeOutSubmits() throws Exception {
        Server.start();
        Server.user(1);
        // The end time is five minutes away, 300,000 ms, while duration asks for 20 minutes. The
        // timer's duration must fall between 240,000 and 300,000 ms, so the time left until
        // end_time wins over the exam's length.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 300_000L));
        Intent start = new Intent().putExtra("exam_id", 301).putExtra("duration", 20).putExtra("end_time", end).putExtra("total_ques", 25);
        TodayExamPage exam = Robolectric.buildActivity(TodayExamPage.class, start).setup().get();
        loaded(exam, R.id.practiceRV);
        long duration = shadowOf(exam).getNextStartedService().getLongExtra("duration", 0);
        assertTrue(duration <= 300_000L && duration > 240_000L);
        // A countdown of 0 on the timer's broadcast action ends the exam; with nothing answered
        // the summary gets attend 0.
        exam.sendBroadcast(new Intent("com.alsavia.myinstituter.countdown_br").putExtra("countdown", 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Server.next(exam, PracticeSummary.class).getIntExtra("attend", -1));
    }

    @Test
    public void bankExamsRunTopicAndSectionalPapers() throws Exception {
        Server.start();
        Server.user(1);
        Intent topic = startFromList(true, 0);
        // Row 0 of the bank list is a topic paper and opens TopicExamBank; row 1, started later,
        // opens BankExamPage.
        assertEquals(TopicExamBank.class.getName(), topic.getComponent().getClassName());
        TopicExamBank paper = Robolectric.buildActivity(TopicExamBank.class, topic).setup().get();
        Server.row(loaded(paper, R.id.practiceRV), 0).findViewById(R.id.option2Lyt).performClick();
        // The topic paper holds two questions, and its first question has a fifth option.
        assertEquals(2, paper.questionAdapter.questions.size());
        assertEquals("None of these", paper.questionAdapter.questions.get(0).getOptions().getOption5());
        paper.onClickPractice_2Done(null);
        confirm();
        Intent summary = Server.next(paper, PracticeSummary.class);
        assertEquals(1, summary.getIntExtra("attend", 0));
        assertTrue(summary.getBooleanExtra("isBank", false));

        Intent sectional = startFromList(true, 1);
        assertEquals(BankExamPage.class.getName(), sectional.getComponent().getClassName());
        BankExamPage sections = Robolectric.buildActivity(BankExamPage.class, sectional).setup().get();
        Server.row(loaded(sections, R.id.todayexamRV), 0).findViewById(R.id.option1Lyt).performClick();
        // A type 21 paper has English, numerical and reasoning sections, each with its own questions, and only those.
        java.util.Set<String> ownQuestions = new java.util.HashSet<>();
        for (java.util.List<com.alsavia.pragathi.Model.BankExamResult> section : java.util.List.of(sections.examResponse.getNumericalQuestions(),
                sections.examResponse.getReasoningQuestions())) {
            assertEquals(1, section.size());
            ownQuestions.add(section.get(0).getQuestion());
        }
        // Two distinct questions show that the numerical and reasoning sections do not share
        // theirs.
        assertEquals(2, ownQuestions.size());
        assertTrue(sections.examResponse.getGeneralQuestions().isEmpty() && sections.examResponse.getQuantitativeQuestions().isEmpty());
        // Clicking one option in the first row counts one answered question; the summary intent
        // then carries attend 1 and missed 3.
        assertEquals(1, sections.adapter.answeredCount);
        sections.onClickTdyexm_4Done(null);
        confirm();
        Intent result = Server.next(sections, PracticeSummary.class);
        assertEquals(1, result.getIntExtra("attend", 0));
        assertEquals(3, result.getIntExtra("missed", 0));

        // With no server, the paper is kept under the id that the bank request sends.
        Server.down();
        // The kept papers are cleared before the summary is built, so the single row awaited can
        // only be this paper's.
        app.db.ExamDao kept = noneKept();
        Robolectric.buildActivity(PracticeSummary.class, result).setup();
        Server.await(() -> !kept.getAll().isEmpty());
        assertEquals("312", kept.getAll().get(0).getExamId());
        // Cleared again so later tests on the shared database start empty.
        noneKept();
    }

    /** The exams kept on the device for a later upload (one database for all tests), emptied. */
    private static app.db.ExamDao noneKept() {
        // getAll is read once and each row is deleted; the dao is returned for the caller's own
        // checks.
        app.db.ExamDao kept = app.db.ExamDatabase.getInstance(RuntimeEnvironment.getApplication()).database.examDao();
        kept.getAll().forEach(kept::delete);
        return kept;
    }

    @Test
    public void bankPapersQuitOfflineBeforeTheirQuestionsCameAreKept() throws Exception {
        Server.down();
        Server.user(1);
        app.db.ExamDao kept = noneKept();
        // With Server down and no active network, leaving topic paper 311 by back press and
        // confirming must keep it on the device.
        TopicExamBank topic = Robolectric.buildActivity(TopicExamBank.class, new Intent().putExtra("exam_id", 311)).setup().get();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) topic.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        topic.onBackPressed();
        confirm();
        // Submitting sectional paper 312 before any questions came must keep it too, so the test
        // waits for two rows.
        BankExamPage sections = Robolectric.buildActivity(BankExamPage.class, new Intent().putExtra("exam_id", 312)).setup().get();
        sections.onClickTdyexm_4Done(null);
        confirm();
        Server.await(() -> kept.getAll().size() == 2);
        noneKept();
    }

    @Test
    public void historyShowsAResultAndRetakesTheExamAsPractice() throws Exception {
        // Running the submission test first leaves a result for exam 301 on the backend for the
        // history to show.
        todaysExamCountsDownAndIsTakenAndSubmittedToItsSummary();
        ExamHistory history = Robolectric.buildActivity(ExamHistory.class).setup().get();
        history.onClickTodayExam(null);
        ExamHistoryDetails details = Robolectric.buildActivity(ExamHistoryDetails.class, Server.next(history, ExamHistoryDetails.class)).setup().get();
        RecyclerView rows = loaded(details, R.id.examHistoryRV);
        // The 20 minute exam's total time is shown as 20M.
        assertEquals("20M", ((TextView) Server.row(rows, 0).findViewById(R.id.totalTime)).getText().toString());
        Server.row(rows, 0).performClick();
        TodaysExam_History result = Robolectric.buildActivity(TodaysExam_History.class, Server.next(details, TodaysExam_History.class)).setup().get();
        Server.await(() -> ((TextView) result.findViewById(R.id.name)).getText().length() > 0);
        // The correct and wrong counts on the result screen add up to the one question answered.
        assertEquals(1, Integer.parseInt(((TextView) result.findViewById(R.id.correctAnswer)).getText().toString())
                + Integer.parseInt(((TextView) result.findViewById(R.id.wrongAnswer)).getText().toString()));

        // The practice link retakes the exam in OldExam with total_mark 10, equal to its 10
        // questions.
        Server.row(rows, 0).findViewById(R.id.praciceTV).performClick();
        Intent again = Server.next(details, OldExam.class);
        assertTrue(again.getBooleanExtra("isPractice", false));
        assertEquals(10, again.getIntExtra("total_mark", 0));
        OldExam practice = Robolectric.buildActivity(OldExam.class, again).setup().get();
        loaded(practice, R.id.practiceRV);

        // An entry with no date, and a score above 100 of more questions, still shows.
        details.adapter.examHistories.add(0, new com.google.gson.Gson().fromJson("{\"total_ques\":\"150\",\"score\":\"120\"}",
                com.alsavia.pragathi.Model.ExamHistoryDetails_Model.class));
        details.adapter.notifyDataSetChanged();
        // The entry is parsed with Gson from total_ques and score only; the bar's progress is the
        // score itself, 120, not 120 of 150 as a share.
        assertEquals(120, ((android.widget.ProgressBar) Server.row(rows, 0).findViewById(R.id.progressbar_timer)).getProgress());
    }

    @Test
    public void theSideMenusExamListsShowWhatIsKept() throws Exception {
        todaysExamCountsDownAndIsTakenAndSubmittedToItsSummary();
        // Each of the four side menu lists must show at least one row once its call completes.
        for (Class<? extends Activity> screen : java.util.List.of(ExpiredExamList.class, ExamList.class, PerformanceFirst.class, AllKeralaExamList.class)) {
            Activity list = Robolectric.buildActivity(screen).setup().get();
            RecyclerView rows = list.findViewById(R.id.infoRV);
            Server.await(() -> rows.getAdapter().getItemCount() > 0);
        }
        // The PSC result is in the PSC rank list and performance only.
        for (Class<? extends Activity> screen : java.util.List.of(ExamList.class, PerformanceFirst.class)) {
            Activity bank = Robolectric.buildActivity(screen, new Intent().putExtra("isBank", true)).setup().get();
            // With isBank set, each of these screens finishes and starts PageNotFound.
            Server.await(bank::isFinishing);
            Server.next(bank, com.alsavia.pragathi.PageNotFound.class);
        }
    }

    @Test
    public void theAllKeralaListCountsTheStateTheUsersDistrictAndInstitute() throws Exception {
        Server.start();
        Server.user(1);
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Each row supplies the value passed second and the two passed last to the summary call
        // for exam 321. Four submissions make the state count 4, and in each of the last two
        // columns one value appears twice (2 and 1), matching the counts of 2 expected.
        int[][] takers = {{7, 2, 1}, {8, 2, 2}, {9, 5, 1}, {10, 6, 3}};
        for (int[] taker : takers) {
            api.getTodayExamSummery("k", taker[0], 600, 1, 5, 1, 0, 321, "[]", 7, taker[1], taker[2]).execute();
        }
        AllKeralaExamList list = Robolectric.buildActivity(AllKeralaExamList.class).setup().get();
        Server.await(() -> list.adapter.getItemCount() == 1);
        assertEquals("6 questions; taken by 4 in Kerala, 2 in your district, 2 in your institute", list.adapter.items.get(0).getDescription());
    }

    @Test
    public void aSavedExamIsRetriedFromTheListAndTheLevelsStartAnExam() throws Exception {
        Server.start();
        Server.user(1);
        // An Exam saved under exam id 301 is in the database before the list opens, and it shows
        // up as row 0 with a retry button.
        app.db.ExamDatabase.getInstance(RuntimeEnvironment.getApplication()).database.examDao().insert(new com.alsavia.pragathi.Model.Exam(7, 60, 1, 24, 1, 0,
                "[]", 1, "301", "", "Daily test: history", "", "", 60, 0, 1));
        TodayExamList list = Robolectric.buildActivity(TodayExamList.class).setup().get();
        RecyclerView rows = loaded(list, R.id.todayitemsRV);
        // The counting row's holder bound to the saved exam keeps neither its countdown nor its click.
        RecyclerView.ViewHolder counting = rows.getChildViewHolder(Server.row(rows, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.adapter.onBindViewHolder(counting, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        counting.itemView.performClick();
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        // Retry uploads the saved exam: the backend must get one result and the database must
        // empty.
        Server.row(rows, 0).findViewById(R.id.retry).performClick();
        Server.await(() -> Server.backend.exams.results.size() == 1);
        Server.await(() -> app.db.ExamDatabase.getInstance(list).database.examDao().getAll().isEmpty());

        TodayExamLevels levels = Robolectric.buildActivity(TodayExamLevels.class, new Intent().putExtra("exam_id", 301)).setup().get();
        // The plustwo level's popup starts TodayExamPage with level 6 for the same exam 301.
        levels.findViewById(R.id.plustwo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_start).performClick();
        Intent exam = Server.next(levels, TodayExamPage.class);
        assertEquals(6, exam.getIntExtra("level", 0));
        assertEquals(301, exam.getIntExtra("exam_id", 0));
    }
}
