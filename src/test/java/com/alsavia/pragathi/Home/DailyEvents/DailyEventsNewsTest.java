/*
 * Opens the news-detail screen with the item's fields in the launching intent and checks the
 * outcomes chosen by the id extra. Id 31 yields two question-and-answer rows, and id 29 yields
 * none while the screen stays open. Id 99 makes the screen finish and start PageNotFound. A downed
 * server does the same with ConnectionFail.
 */
package com.alsavia.pragathi.Home.DailyEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class DailyEventsNewsTest {

    @After
    public void stop() {
        Server.stop();
    }

    /**
     * Heading and time come from the intent, so they are on screen before any server reply; only
     * the questions list depends on the id.
     */
    private static DailyEventsNews open(int id) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("id", id).putExtra("heading", "State budget presented in the assembly")
                .putExtra("description", "New schemes.").putExtra("image", "budget.jpg").putExtra("time", "15 Dec");
        return Robolectric.buildActivity(DailyEventsNews.class, intent).setup().get();
    }

    @Test
    public void showsTheItemWithItsQuestionsAndAnswers() throws Exception {
        Server.start();
        DailyEventsNews news = open(31);
        assertEquals("State budget presented in the assembly", ((TextView) news.findViewById(R.id.heading)).getText().toString());
        assertEquals("15 Dec", ((TextView) news.findViewById(R.id.date)).getText().toString());
        Server.await(() -> news.adapter.getItemCount() == 2);

        RecyclerView list = news.findViewById(R.id.qnaRV);
        assertEquals("The finance minister", ((TextView) Server.row(list, 0).findViewById(R.id.answer)).getText().toString());
    }

    @Test
    public void anAffairWithoutQuestionsIsReadAndAnUnknownOneOpensPageNotFound() throws Exception {
        Server.start();
        DailyEventsNews read = open(29);
        // No condition can signal an empty reply, so pending work is run out through settle before
        // checking that the list stayed empty and the screen is not finishing.
        Server.settle();
        assertEquals(0, read.adapter.getItemCount());
        assertFalse(read.isFinishing());
        DailyEventsNews news = open(99);
        // Finishing is the sign that the error path ran, so the started activity is read only
        // after it.
        Server.await(news::isFinishing);
        assertEquals(PageNotFound.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCallOpensConnectionFail() throws Exception {
        Server.down();
        DailyEventsNews news = open(31);
        Server.await(news::isFinishing);
        assertEquals(ConnectionFail.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }
}
