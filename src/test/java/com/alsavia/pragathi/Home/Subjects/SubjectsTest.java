/*
 * Robolectric tests of the subject screens, run against Server. A type 5 grid leads to Subjects_2
 * or Subjects_3 depending on the row. Subjects_3 loads notes in pages, gates their PDFs on the
 * account and keeps bookmarks when reopened. A type 19 menu opens Class, and a book's portions
 * lead through SelectQuestionNumber to QuestionAnswer_4. A failed call ends in ConnectionFail.
 * Each screen after the first is built from the intent its predecessor started.
 */
package com.alsavia.pragathi.Home.Subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Class.Class;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void notesGridOpensSubSubjectsOrNotes() throws Exception {
        Server.start();
        Server.user(0);
        // The type extra selects the list; type 5 must give three subjects.
        Subjects subjects = Robolectric.buildActivity(Subjects.class, new Intent().putExtra("type", 5)).setup().get();
        Server.await(() -> subjects.adapter.getItemCount() == 3);
        RecyclerView grid = subjects.findViewById(R.id.subjectsRV);

        // Rows 0 and 1 open different screens: the first goes to Subjects_2 with sub_id 1, the
        // second straight to Subjects_3 with sub_id 2.
        Server.row(grid, 0).performClick();
        Intent parent = Server.next(subjects, Subjects_2.class);
        assertEquals(1, parent.getIntExtra("sub_id", 0));
        Server.row(grid, 1).performClick();
        assertEquals(2, Server.next(subjects, Subjects_3.class).getIntExtra("sub_id", 0));

        Subjects_2 children = Robolectric.buildActivity(Subjects_2.class, parent).setup().get();
        Server.await(() -> children.adapter.getItemCount() == 2);
        // The parent entry carries the parent subject's name; clicking it opens Subjects_3 for
        // that same sub_id 1 with status 1.
        assertEquals("All in General knowledge", ((TextView) children.findViewById(R.id.subParent)).getText().toString());
        children.onClickParent(null);
        Intent all = Server.next(children, Subjects_3.class);
        assertEquals(1, all.getIntExtra("status", 0));
        assertEquals(1, all.getIntExtra("sub_id", 0));
    }

    @Test
    public void notesComeInPagesAndOpenForPaidUsersOnly() throws Exception {
        Server.start();
        Server.user(0);
        Subjects_3 notes = Robolectric.buildActivity(Subjects_3.class, new Intent().putExtra("sub_id", 11)).setup().get();
        Server.await(() -> notes.adapter.getItemCount() == 20);
        RecyclerView list = notes.findViewById(R.id.subjectsRV);
        // The list is laid out before scrolling and again after jumping to row 19. The scroll by
        // 50 pixels then runs on real child views and reaches the end, which loads the rest: 20
        // rows plus 2 gives 22, and allLoaded must then be set.
        Server.layout(list);
        list.scrollToPosition(19);
        Server.layout(list);
        list.scrollBy(0, 50);
        Server.await(() -> notes.adapter.getItemCount() == 22 && notes.allLoaded);
        list.scrollToPosition(0);

        // Under user 0 the first note shows the payment alert; under user 1 the same click opens
        // history_1.pdf in PdfViewer.
        Server.row(list, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        Server.user(1);
        Server.row(list, 0).performClick();
        assertEquals("history_1.pdf", Server.next(notes, PdfViewer.class).getStringExtra("file_name"));

        // The bookmark click sets status 1 on the note held by the adapter. A second Subjects_3
        // for sub_id 11 loads it back as 1 while row 1 stays 0, so the bookmark is read back from
        // the server rather than the first screen.
        ImageButton bookmark = Server.row(list, 0).findViewById(R.id.bookmark);
        bookmark.performClick();
        assertEquals(1, notes.adapter.notes.get(0).getBookmark_status());
        Subjects_3 again = Robolectric.buildActivity(Subjects_3.class, new Intent().putExtra("sub_id", 11)).setup().get();
        Server.await(() -> again.adapter.getItemCount() == 20);
        assertEquals(1, again.adapter.notes.get(0).getBookmark_status());
        assertEquals(0, again.adapter.notes.get(1).getBookmark_status());
    }

    @Test
    public void videoSubjectsOfTheMenuOpenTheirClasses() throws Exception {
        Server.start();
        Server.user(0);
        // Type 19 is passed on unchanged in the intent that opens Class.
        Subjects subjects = Robolectric.buildActivity(Subjects.class, new Intent().putExtra("type", 19)).setup().get();
        Server.await(() -> subjects.adapter.getItemCount() == 3);
        Server.row(subjects.findViewById(R.id.subjectsRV), 1).performClick();
        Intent classes = Server.next(subjects, Class.class);
        assertEquals(19, classes.getIntExtra("type", 0));
    }

    @Test
    public void bookPortionsOpenTheirFreeQuestionPages() throws Exception {
        Server.start();
        Server.user(0);
        // isBook with subId 7 lists that book's portions, here one.
        Subjects portions = Robolectric.buildActivity(Subjects.class, new Intent().putExtra("isBook", true).putExtra("subId", 7)).setup().get();
        Server.await(() -> portions.adapter.getItemCount() == 1);
        Server.row(portions.findViewById(R.id.subjectsRV), 0).performClick();
        SelectQuestionNumber pages = Robolectric.buildActivity(SelectQuestionNumber.class, Server.next(portions, SelectQuestionNumber.class)).setup().get();
        Server.await(() -> pages.adapter.getItemCount() == 1);
        Server.row(pages.findViewById(R.id.scert_4RV), 0).performClick();
        QuestionAnswer_4 questions = Robolectric.buildActivity(QuestionAnswer_4.class, Server.next(pages, QuestionAnswer_4.class)).setup().get();
        Server.await(() -> questions.adapter.getItemCount() == 1);
        // The single question's answer must arrive unchanged through the portion's free question
        // page.
        assertEquals("E. M. S. Namboodiripad", questions.adapter.questions.get(0).getAnswer());
    }

    @Test
    public void failedCallOpensConnectionFail() throws Exception {
        Server.down();
        Subjects subjects = Robolectric.buildActivity(Subjects.class, new Intent().putExtra("type", 5)).setup().get();
        // Waiting for isFinishing lets the failed call be handled before the ConnectionFail check.
        Server.await(subjects::isFinishing);
        Server.next(subjects, ConnectionFail.class);
    }
}
