/*
 * Walks the SCERT study path against the fake backend: class, subject, chapter, page of questions,
 * then the question list with bookmarking and learning mode. It also checks the "All in" subject
 * route and a subject with no questions. The page grid consults the account on each tap, so the
 * first test switches from Server.user(0) to Server.user(1) on the same open screen. Each screen
 * is built from the intent the previous one started, and its adapter count is awaited because data
 * loads asynchronously.
 */
package com.alsavia.pragathi.Home.SCERT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScertTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void classSubjectsChaptersPagesAndQuestions() throws Exception {
        Server.start();
        Server.user(0);
        // type 1 is passed in; the tenth-class button carries it forward into the subject list.
        ChooseClass choose = Robolectric.buildActivity(ChooseClass.class, new Intent().putExtra("type", 1)).setup().get();
        choose.onClickTenth(null);
        SCERT_2 subjects = Robolectric.buildActivity(SCERT_2.class, Server.next(choose, SCERT_2.class)).setup().get();
        Server.await(() -> subjects.adapter.getItemCount() == 2);
        Server.row(subjects.findViewById(R.id.scert_2RV), 0).performClick();

        SCERT_3 chapters = Robolectric.buildActivity(SCERT_3.class, Server.next(subjects, SCERT_3.class)).setup().get();
        Server.await(() -> chapters.adapter.getItemCount() == 2);
        // The header above the chapters reads "All in" plus the chosen subject's name.
        assertEquals("All in Social science", ((TextView) chapters.findViewById(R.id.subParent)).getText().toString());
        Server.row(chapters.findViewById(R.id.scert_3RV), 0).performClick();

        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class, Server.next(chapters, SelectQuestionNumber.class)).setup().get();
        Server.await(() -> pages.adapter.getItemCount() == 1);
        RecyclerView grid = pages.findViewById(R.id.scert_4RV);
        // With account 0 the tap shows PaymentAlertDialog and starts no activity.
        Server.row(grid, 0).performClick();
        assertNull(shadowOf(pages).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        Server.user(1);
        // The same row, tapped again after switching to account 1, now opens the questions without
        // rebuilding the grid, so the account is checked on each click.
        Server.row(grid, 0).performClick();

        SCERT_4 questions = Robolectric.buildActivity(SCERT_4.class, Server.next(pages, SCERT_4.class)).setup().get();
        Server.await(() -> questions.adapter.getItemCount() == 2);
        assertEquals("The French Revolution began in 1789.", questions.adapter.items.get(0).getHeading());
        Server.row(questions.findViewById(R.id.scert_4RV), 0).findViewById(R.id.bookmark).performClick();
        // The bookmark flag is updated in the adapter's own item straight after the tap.
        assertEquals(1, questions.adapter.items.get(0).getBookmark_status());
        questions.findViewById(R.id.learning).performClick();
        // SCERT learning mode is type 2, unlike the question-and-answer path's type 5.
        assertEquals(2, Server.next(questions, LearningMode.class).getIntExtra("type", 0));
    }

    @Test
    public void allInASubjectTakesTheQuestionsOfItsChapters() throws Exception {
        Server.start();
        Server.user(1);
        // The chapter screen is built straight from sub_id 101 and cls 10, skipping the class and
        // subject screens.
        SCERT_3 chapters = Robolectric.buildActivity(SCERT_3.class, new Intent().putExtra("sub_id", 101).putExtra("cls", 10)).setup().get();
        // The "All in" header opens a single page that spans the subject's chapters.
        chapters.onClickParent(null);
        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class, Server.next(chapters, SelectQuestionNumber.class)).setup().get();
        Server.await(() -> pages.adapter.getItemCount() == 1);
        Server.row(pages.findViewById(R.id.scert_4RV), 0).performClick();
        SCERT_4 questions = Robolectric.buildActivity(SCERT_4.class, Server.next(pages, SCERT_4.class)).setup().get();
        Server.await(() -> questions.adapter.getItemCount() == 2);
        // The combined list starts with the same question as the first chapter's own list.
        assertEquals("The French Revolution began in 1789.", questions.adapter.items.get(0).getHeading());
    }

    @Test
    public void subjectWithoutQuestionsOpensPageNotFound() throws Exception {
        Server.start();
        Server.user(1);
        // sub_id 112 has no questions in the fake data; count_type 1 is passed as the chapter
        // screen would pass it.
        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class,
                new Intent().putExtra("sub_id", 112).putExtra("cls", 10).putExtra("count_type", 1)).setup().get();
        Server.await(pages::isFinishing);
        Server.next(pages, PageNotFound.class);
    }
}
