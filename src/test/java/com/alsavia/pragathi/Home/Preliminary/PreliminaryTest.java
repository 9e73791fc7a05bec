/*
 * Tests the preliminary section, where PreliminaryTypes opens PreliminarySubjects for the tenth or
 * the plus-two level. For the screen test, an unpaid user gets the payment alert. Once a paid user
 * submits the plus-two test, the home screen's shared examStatus must mark plus-two taken and SSLC
 * not. A second plus-two attempt then shows a limit dialog, while the tenth test still starts
 * Practice with isPreliminary. The second test runs learning mode on each level and expects a
 * bookmark made there in that level's bookmark list.
 */
package com.alsavia.pragathi.Home.Preliminary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.Practice.Practice;
import com.alsavia.pragathi.Home.Practice.PracticeSummary;
import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.Home.SideMenu.Bookmark.BookmarkQuestions;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreliminaryTest {

    /**
     * The payment status is set before the screens are built, so the subjects screen reads the
     * status the caller chose.
     */
    private static PreliminarySubjects subjects(int paymentStatus, boolean plusTwo) {
        Server.user(paymentStatus);
        PreliminaryTypes types = Robolectric.buildActivity(PreliminaryTypes.class).setup().get();
        if (plusTwo) {
            types.onClickPlusTwo(null);
        } else {
            types.onClickTenth(null);
        }
        return Robolectric.buildActivity(PreliminarySubjects.class, Server.next(types, PreliminarySubjects.class)).setup().get();
    }

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void aScreenTestIsPaidAndTakenOnceForEachLevel() throws Exception {
        Server.start();
        // examStatus is static on Pragathi_Home, so it is cleared here so that a value left by an
        // earlier test cannot satisfy the wait below.
        Pragathi_Home.examStatus = null;
        subjects(0, false).onClickScreenTest(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);

        // The plus-two screen test is taken and kept; back on the open home, that level shows taken.
        Server.user(1);
        ActivityController<Pragathi_Home> home = Robolectric.buildActivity(Pragathi_Home.class).setup();
        Server.await(() -> Pragathi_Home.examStatus != null);
        Practice_2 screenTest = Robolectric.buildActivity(Practice_2.class, new Intent().putExtra("isPreliminary", true).putExtra("type", 12)).setup().get();
        Server.await(() -> screenTest.resultAdapter.getItemCount() > 0);
        Server.row(screenTest.findViewById(R.id.practiceRV), 0).findViewById(R.id.option1Lyt).performClick();
        screenTest.submitExam();
        Robolectric.buildActivity(PracticeSummary.class, Server.next(screenTest, PracticeSummary.class)).setup().get();
        Server.await(() -> Server.backend.exams.results.size() == 1);
        // Pausing and resuming the home screen makes it load the exam status again, and the wait
        // then sees plus-two turn to 1.
        home.pause().resume();
        Server.await(() -> Pragathi_Home.examStatus.getPlusTwo() == 1);
        assertEquals(0, Pragathi_Home.examStatus.getSslc());

        PreliminarySubjects plusTwo = subjects(1, true);
        plusTwo.onClickScreenTest(null);
        Dialog limit = ShadowDialog.getLatestDialog();
        limit.findViewById(R.id.preliLimitOkBtn).performClick();
        // The limit dialog's OK button must close it.
        assertFalse(limit.isShowing());

        PreliminarySubjects tenth = subjects(1, false);
        tenth.onClickScreenTest(null);
        // The tenth level has no screen test taken yet, so it still starts Practice.
        Intent test = Server.next(tenth, Practice.class);
        assertTrue(test.getBooleanExtra("isPreliminary", false));
    }

    @Test
    public void learningModeRunsOnEachLevelsPreliminaryQuestionsAndBookmarksThere() throws Exception {
        Server.start();
        for (boolean plusTwo : new boolean[]{false, true}) {
            PreliminarySubjects level = subjects(1, plusTwo);
            level.onClickLearningMode(null);
            QuestionAnswer levels = Robolectric.buildActivity(QuestionAnswer.class, Server.next(level, QuestionAnswer.class)).setup().get();
            // The same tenth button is used on both passes; the bookmark check below still expects
            // type 10 or 12 by pass, so the level picked on PreliminaryTypes must carry through.
            levels.onClickTenth(null);
            QuestionAnswer_2 subjects = Robolectric.buildActivity(QuestionAnswer_2.class, Server.next(levels, QuestionAnswer_2.class)).setup().get();
            Server.await(() -> subjects.adapter.getItemCount() == 3);
            // English has no sub-subjects: its own screen shows "All in English", which pages its questions.
            QuestionAnswer_4 questions = Server.lastAllInPage(subjects, 1);
            assertEquals(1, questions.adapter.getItemCount());
            Server.row(questions.findViewById(R.id.qstnanswerRV), 0).findViewById(R.id.bookmark).performClick();
            // Bookmarking gives no condition to wait on, so pending work is run out before the
            // bookmark list opens.
            Server.settle();

            BookmarkQuestions bookmarks = Robolectric.buildActivity(BookmarkQuestions.class,
                    new Intent().putExtra("type", plusTwo ? 12 : 10).putExtra("isPreliminary", true)).setup().get();
            RecyclerView saved = bookmarks.findViewById(R.id.pqRV);
            // One row under the pass's own type, 10 or 12, shows that each bookmark was stored
            // under its own level.
            Server.await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
        }
    }
}
