/*
 * Walks the question-and-answer screens against the fake backend with Server.user(1) selected. The
 * path runs from level to subject, sub-subject and page of twenty, then into that page's questions
 * and on to learning mode. Each step's screen is rebuilt from the intent the previous screen
 * started, and the test waits for each adapter's count because loading is asynchronous. The other
 * tests check that three question kinds, chosen only by intent extras, keep bookmarks that show in
 * the bookmark list and on reload. They also check that the row menu opens the report screen, and
 * that the range filter refuses bad or oversized bounds before reloading within a good range.
 */
package com.alsavia.pragathi.Home.QuestionAnswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.study.material.RangeDialog;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.Home.SideMenu.Bookmark.BookmarkQuestions;

import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void levelSubjectsPagesOfTwentyAndQuestionsWithAnswers() throws Exception {
        Server.start();
        Server.user(1);
        // type 3 is handed to the level screen; the tenth-level button then starts the subject
        // list from it.
        QuestionAnswer levels = Robolectric.buildActivity(QuestionAnswer.class, new Intent().putExtra("type", 3)).setup().get();
        levels.onClickTenth(null);
        QuestionAnswer_2 subjects = Robolectric.buildActivity(QuestionAnswer_2.class, Server.next(levels, QuestionAnswer_2.class)).setup().get();
        Server.await(() -> subjects.adapter.getItemCount() == 3);
        // Server.row returns the view of a shown row, so clicks go through the real row listener
        // rather than calling the adapter.
        Server.row(subjects.findViewById(R.id.question_ans_2RV), 0).performClick();
        QuestionAnswer_3 children = Robolectric.buildActivity(QuestionAnswer_3.class, Server.next(subjects, QuestionAnswer_3.class)).setup().get();
        Server.await(() -> children.adapter.getItemCount() == 2);
        Server.row(children.findViewById(R.id.question_ans_3RV), 0).performClick();

        // The sub-subject holds 22 questions, split into pages of twenty: page one is 1–20 and
        // page two 21–22, which is why the grid has two cells.
        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class, Server.next(children, SelectQuestionNumber.class)).setup().get();
        Server.await(() -> pages.adapter.getItemCount() == 2);
        RecyclerView grid = pages.findViewById(R.id.scert_4RV);
        assertEquals("21", ((TextView) Server.row(grid, 1).findViewById(R.id.lowerLimitTV)).getText().toString());
        assertEquals("22", ((TextView) Server.row(grid, 1).findViewById(R.id.upperLimitTV)).getText().toString());
        // Tapping the second cell opens just the two questions of that page.
        Server.row(grid, 1).performClick();

        QuestionAnswer_4 questions = Robolectric.buildActivity(QuestionAnswer_4.class, Server.next(pages, QuestionAnswer_4.class)).setup().get();
        Server.await(() -> questions.adapter.getItemCount() == 2);
        // Index 1 is the page's second question, number 22 overall.
        assertEquals("1792", questions.adapter.questions.get(1).getAnswer());
        questions.findViewById(R.id.learning).performClick();
        Intent learning = Server.next(questions, LearningMode.class);
        // Learning mode gets type 5 here, and page 1 for the second cell, so the page number
        // counts from zero.
        assertEquals(5, learning.getIntExtra("type", 0));
        assertEquals(1, learning.getIntExtra("page", 0));
    }

    @Test
    public void eachKindOfQuestionIsBookmarkedInItsListAndReported() throws Exception {
        Server.start();
        Server.user(1);
        // The three kinds are plain type 4, preliminary type 10, and LDC selected by pscType "lgs"
        // with no type at all.
        Intent[] kinds = {new Intent().putExtra("type", 4), new Intent().putExtra("isPreliminary", true).putExtra("type", 10),
                new Intent().putExtra("isLDC", true).putExtra("pscType", "lgs")};
        for (Intent kind : kinds) {
            // A copy of the kind intent gets sub_id, so the original stays free of it when it is
            // reused for the bookmark list below.
            QuestionAnswer_4 questions = Robolectric.buildActivity(QuestionAnswer_4.class, new Intent(kind).putExtra("sub_id", 11)).setup().get();
            // 20 rows is the first page of the sub-subject's questions.
            Server.await(() -> questions.adapter.getItemCount() == 20);
            RecyclerView rows = questions.findViewById(R.id.qstnanswerRV);
            assertEquals(0, questions.adapter.questions.get(1).getBookmark_status());
            Server.row(rows, 1).findViewById(R.id.bookmark).performClick();
            // The status flips in the adapter as soon as the button is tapped, before any response
            // is seen.
            assertEquals(1, questions.adapter.questions.get(1).getBookmark_status());
            // Lets the pending bookmark request finish, so the bookmark list opened next can
            // already contain it.
            Server.settle();

            BookmarkQuestions list = Robolectric.buildActivity(BookmarkQuestions.class, kind).setup().get();
            RecyclerView saved = list.findViewById(R.id.pqRV);
            Server.await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
            // A freshly built screen must read the bookmark back from the backend, not from the
            // earlier adapter.
            QuestionAnswer_4 again = Robolectric.buildActivity(QuestionAnswer_4.class, new Intent(kind).putExtra("sub_id", 11)).setup().get();
            Server.await(() -> again.adapter.getItemCount() == 20);
            assertEquals(1, again.adapter.questions.get(1).getBookmark_status());
        }

        // With no kind extras, the report screen still receives type 4, the same type as the plain
        // kind above.
        QuestionAnswer_4 questions = Robolectric.buildActivity(QuestionAnswer_4.class, new Intent().putExtra("sub_id", 11)).setup().get();
        Server.await(() -> questions.adapter.getItemCount() == 20);
        Server.row(questions.findViewById(R.id.qstnanswerRV), 0).findViewById(R.id.more).performClick();
        // The first popup entry is the report action.
        Server.clickPopupItem(0);
        Intent report = Server.next(questions, ExamPopup.class);
        assertEquals(4, report.getIntExtra("type", 0));
        // con_id is the id of the question whose row menu was used.
        assertEquals(questions.adapter.questions.get(0).getId(), report.getIntExtra("con_id", 0));
    }

    @Test
    public void rangeFilterRefusesABadRangeAndReloadsWithinAGoodOne() throws Exception {
        Server.start();
        Server.user(1);
        QuestionAnswer_4 questions = Robolectric.buildActivity(QuestionAnswer_4.class,
                new Intent().putExtra("sub_id", 11).putExtra("is_material", true)).setup().get();
        Server.await(() -> questions.adapter.getItemCount() == 20);
        // totalCount is the full 22 even though only the first twenty are loaded.
        assertEquals(22, questions.totalCount);
        questions.findViewById(R.id.filter).performClick();
        RangeDialog dialog = (RangeDialog) ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.fromET)).setText("6");
        ((EditText) dialog.findViewById(R.id.toET)).setText("23");
        dialog.findViewById(R.id.applyTV).performClick();
        assertEquals("Select valid range", ShadowToast.getTextOfLatestToast());
        assertFalse(questions.isInRange);
        // A number too long for an int is refused the same way.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) dialog.findViewById(R.id.toET)).setText("99999999999");
        dialog.findViewById(R.id.applyTV).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Select valid range", ShadowToast.getTextOfLatestToast());
        assertFalse(questions.isInRange);

        ((EditText) dialog.findViewById(R.id.toET)).setText("8");
        dialog.findViewById(R.id.applyTV).performClick();
        assertTrue(questions.isInRange);
        Server.await(() -> questions.adapter.getItemCount() == 3);
        assertEquals("Which Mughal emperor built the Buland Darwaza?", questions.adapter.questions.get(0).getQuestion());
    }
}
