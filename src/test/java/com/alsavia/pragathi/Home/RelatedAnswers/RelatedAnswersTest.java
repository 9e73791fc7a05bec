/*
 * Checks the screen that lists questions sharing one answer, with no account selected. A known
 * answer shows its questions with a "1. " numbering prefix. An answer the backend has nothing for
 * sends the user on to PageNotFound, and a failed call sends them to ConnectionFail. In both cases
 * the screen finishes itself first.
 */
package com.alsavia.pragathi.Home.RelatedAnswers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelatedAnswersTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void listsTheQuestionsOfAnAnswer() throws Exception {
        Server.start();
        RelatedAnswers related = Robolectric.buildActivity(RelatedAnswers.class, new Intent().putExtra("answer", "periyar")).setup().get();
        // Waits for the single matching question, since the list is filled asynchronously.
        Server.await(() -> related.adapter.getItemCount() == 1);
        TextView question = Server.row(related.findViewById(R.id.relatedRV), 0).findViewById(R.id.text1);
        assertEquals("1. Which is the longest river in Kerala?", question.getText().toString());
    }

    @Test
    public void noRelatedAnswerOpensPageNotFoundAndAFailedCallConnectionFail() throws Exception {
        Server.start();
        RelatedAnswers none = Robolectric.buildActivity(RelatedAnswers.class, new Intent().putExtra("answer", "Nile")).setup().get();
        // The finish is awaited before the next started intent is read.
        Server.await(none::isFinishing);
        Server.next(none, PageNotFound.class);

        // Every call after this fails, so the lookup ends in ConnectionFail instead of a list or
        // PageNotFound.
        Server.down();
        RelatedAnswers failed = Robolectric.buildActivity(RelatedAnswers.class, new Intent().putExtra("answer", "Periyar")).setup().get();
        Server.await(failed::isFinishing);
        Server.next(failed, ConnectionFail.class);
    }
}
