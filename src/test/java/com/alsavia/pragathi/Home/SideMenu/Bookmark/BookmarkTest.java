/*
 * Exercises the bookmark menu and every bookmark list against the fake backend. Each list test
 * first saves bookmarks through the app's own Retrofit ApiService, run synchronously, then opens
 * the list. list() and remove() work on any screen because all of them show rows in R.id.pqRV.
 * Rows are opened, reported or removed through their views and the confirm dialog. Removing the
 * last row finishes the screen, and some screens then open PageNotFound. The menu test shows that
 * tiles open lists only for account 1 and route each list by an extra.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.Home.Capsule.Capsule_4;
import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;
import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.Home.Videos.Videos2;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * The client comes from the app's ApiClient, so seeding goes to the same backend the screens
     * read; callers use execute(), so the bookmark exists before a screen is built.
     */
    private static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    @After
    public void stop() {
        Server.stop();
    }

    /**
     * The adapter may still be null until the first response is handled, so it is checked before
     * its count.
     */
    private static <T extends Activity> T list(Class<T> screen, Intent intent, int rows) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.pqRV);
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return activity;
    }

    /** Taps a row's bookmark button and confirms the removal. */
    private static void remove(Activity activity, int position) throws Exception {
        // The bookmark button on a listed row asks for confirmation instead of removing straight
        // away.
        Server.row(activity.findViewById(R.id.pqRV), position).findViewById(R.id.bookmark).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal finishes asynchronously; waiting for its toast keeps later assertions from
        // reading the old list.
        Server.await(() -> "Removed Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tilesOpenTheirListsForAPaidUserOnly() throws Exception {
        Server.start();
        Server.user(0);
        Bookmark_1 menu = Robolectric.buildActivity(Bookmark_1.class).setup().get();
        menu.onClickNotes(null);
        // With account 0 the notes tile opens the payment dialog and no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        assertNull(Shadows.shadowOf(menu).getNextStartedActivity());

        Server.user(1);
        // Each row pairs a tile action with its target screen, the extra's name and its expected
        // int. Capsules and notes share BookmarkNotes, told apart by type 3 and 6. A 0 also passes
        // when the extra is missing, since 0 is the default given to getIntExtra.
        Object[][] tiles = {{(Consumer<Bookmark_1>) m -> m.onClickBmClasses(null), BookmarkClasses.class, "type", 0},
                {(Consumer<Bookmark_1>) m -> m.onClickBmQuestions(null), BookmarkQuestions.class, "type", 4},
                {(Consumer<Bookmark_1>) m -> m.onClickBmVideos(null), BookmarkVideos.class, "type", 0},
                {(Consumer<Bookmark_1>) m -> m.onClickCapsule(null), BookmarkNotes.class, "type", 3},
                {(Consumer<Bookmark_1>) m -> m.onClickNotes(null), BookmarkNotes.class, "type", 6},
                {(Consumer<Bookmark_1>) m -> m.onClickPq(null), Bookmark_Pq.class, "type", 0},
                {(Consumer<Bookmark_1>) m -> m.onClickPreliBmQuestionsPlusTwo(null), BookmarkQuestions.class, "type", 12},
                {(Consumer<Bookmark_1>) m -> m.onClickSCERT(null), BookmarkQuestions.class, "type", 1}};
        for (Object[] tile : tiles) {
            ((Consumer<Bookmark_1>) tile[0]).accept(menu);
            // tile[3] is a boxed Integer, and getIntExtra's result is boxed too, so assertEquals
            // compares them by value.
            assertEquals(tile[3], Server.next(menu, (Class<?>) tile[1]).getIntExtra((String) tile[2], 0));
        }
        // The LGS tile is set apart because it passes a string pscType rather than an int type.
        menu.onClickLGSQuestions(null);
        assertEquals("lgs", Server.next(menu, BookmarkQuestions.class).getStringExtra("pscType"));
    }

    @Test
    public void notesAndCapsulesOpenAndAreRemoved() throws Exception {
        Server.start();
        Server.user(1);
        // The third argument matches the list's type extra: 6 for the note with id 202, 3 for the
        // capsule with id 503.
        api().getBookmarkByStudent("k", 7, 6, 202).execute();
        api().getBookmarkByStudent("k", 7, 3, 503).execute();
        // Only the type-6 bookmark is listed, so the list filters by its type extra.
        BookmarkNotes notes = list(BookmarkNotes.class, new Intent().putExtra("type", 6), 1);
        Server.row(notes.findViewById(R.id.pqRV), 0).performClick();
        assertEquals("history_2.pdf", Server.next(notes, PdfViewer.class).getStringExtra("file_name"));
        Server.row(notes.findViewById(R.id.pqRV), 0).findViewById(R.id.more).performClick();
        Server.clickPopupItem(0);
        Intent report = Server.next(notes, ExamPopup.class);
        // The report carries the list's type and the seeded id 202 as con_id.
        assertEquals(6, report.getIntExtra("type", 0));
        assertEquals(202, report.getIntExtra("con_id", 0));
        remove(notes, 0);
        Server.await(notes::isFinishing);
        // Removing the only note leaves nothing, so the screen finishes and opens PageNotFound.
        Server.next(notes, PageNotFound.class);

        BookmarkNotes capsules = list(BookmarkNotes.class, new Intent().putExtra("type", 3), 1);
        Server.row(capsules.findViewById(R.id.pqRV), 0).performClick();
        // A capsule row opens Capsule_4 instead of the PDF viewer, though it sits on the same
        // screen class.
        assertEquals("Capsule: rivers of Kerala", Server.next(capsules, Capsule_4.class).getStringExtra("heading"));
    }

    @Test
    public void questionsOfEachKindAreListedAndRemoved() throws Exception {
        Server.start();
        Server.user(1);
        // Two type-4 question bookmarks, ids 3 and 9; after the first row is removed, the row left
        // shows the answer "Kappad".
        api().getBookmarkByStudent("k", 7, 4, 3).execute();
        api().getBookmarkByStudent("k", 7, 4, 9).execute();
        BookmarkQuestions questions = list(BookmarkQuestions.class, new Intent().putExtra("type", 4), 2);
        remove(questions, 0);
        RecyclerView rows = questions.findViewById(R.id.pqRV);
        Server.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Kappad", ((TextView) Server.row(rows, 0).findViewById(R.id.text2)).getText().toString());

        // Saved through the prelims call with 12 as its last argument, the bookmark shows in the
        // type-12 list opened with isPreliminary.
        api().getPrelimsBookmarkItem("k", 7, 4, 24, 12).execute();
        BookmarkQuestions plusTwo = list(BookmarkQuestions.class, new Intent().putExtra("type", 12).putExtra("isPreliminary", true), 1);
        remove(plusTwo, 0);
        Server.await(plusTwo::isFinishing);

        // An LDC favourite is saved with "ldc" and listed only by a screen given that pscType and
        // isLDC.
        api().getFavoraritByLdc("k", 7, 0, 25, "ldc").execute();
        BookmarkQuestions ldc = list(BookmarkQuestions.class, new Intent().putExtra("pscType", "ldc").putExtra("isLDC", true), 1);
        remove(ldc, 0);
        Server.await(ldc::isFinishing);
        Server.next(ldc, PageNotFound.class);

        api().getBookmarkByStudent("k", 7, 1, 27).execute();
        BookmarkQuestions scert = list(BookmarkQuestions.class, new Intent().putExtra("type", 1), 1);
        // For type 1, tapping a row's answer text opens RelatedAnswers with that answer.
        Server.row(scert.findViewById(R.id.pqRV), 0).findViewById(R.id.text2).performClick();
        assertEquals("True", Server.next(scert, RelatedAnswers.class).getStringExtra("answer"));
    }

    @Test
    public void previousQuestionsMarkTheAnswerWhichOpensRelatedAnswers() throws Exception {
        Server.start();
        Server.user(1);
        // Two previous-question bookmarks, type 2 with ids 2 and 3, fill Bookmark_Pq.
        api().getBookmarkByStudent("k", 7, 2, 2).execute();
        api().getBookmarkByStudent("k", 7, 2, 3).execute();
        Bookmark_Pq pq = list(Bookmark_Pq.class, new Intent(), 2);
        RecyclerView rows = pq.findViewById(R.id.pqRV);
        TextView answer = Server.row(rows, 0).findViewById(R.id.option1);
        // The correct option of the first question is drawn in this colour, and only that option
        // opens related answers.
        assertEquals(Color.parseColor("#1ba89f"), answer.getCurrentTextColor());
        answer.performClick();
        assertEquals("1757", Server.next(pq, RelatedAnswers.class).getStringExtra("answer"));

        // The row's holder bound again to the second question, whose answer is the second option.
        RecyclerView.ViewHolder holder = rows.getChildViewHolder(Server.row(rows, 0));
        // Binding position 1 into the same holder reuses its views, so answer now holds option1 of
        // the second question; the cast is to the adapter's own holder type.
        pq.adapter.onBindViewHolder((app.bookmark.QuestionAdapter.QuestionViewHolder) holder, 1);
        answer.performClick();
        // A wrong option starts nothing.
        assertNull(Shadows.shadowOf(pq).getNextStartedActivity());
        holder.itemView.findViewById(R.id.option2).performClick();
        assertEquals("Lord Mountbatten", Server.next(pq, RelatedAnswers.class).getStringExtra("answer"));
    }

    @Test
    public void videoBookmarkOpensTheVideoAndIsRemoved() throws Exception {
        Server.start();
        Server.user(1);
        // Type 5 with id 702 is a video bookmark; opening it starts Videos2, whose videoId is
        // "history2".
        api().getBookmarkByStudent("k", 7, 5, 702).execute();
        BookmarkVideos videos = list(BookmarkVideos.class, new Intent(), 1);
        Server.row(videos.findViewById(R.id.pqRV), 0).performClick();
        Intent video = Server.next(videos, Videos2.class);
        assertEquals("history2", Robolectric.buildActivity(Videos2.class, video).setup().get().videoId);
        remove(videos, 0);
        // Removing the only video finishes the screen.
        Server.await(videos::isFinishing);
    }
}
