/*
 * Robolectric tests of the update history screen, run against Server. One test waits for a first
 * page of 20 updates, scrolls past its end to load a final page, and opens the first row in
 * UpdateDetails. The other puts Server down and expects the screen to finish into ConnectionFail.
 * The @After hook stops Server after every test, whether it passed or failed.
 */
package com.alsavia.pragathi.Home.SideMenu.UpdateHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateHistoryTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void listsTwoPagesAndOpensARow() throws Exception {
        Server.start();
        UpdateHistory history = Robolectric.buildActivity(UpdateHistory.class).setup().get();
        // The list loads asynchronously, so the test waits for the first 20 rows; only then must
        // the progress bar be hidden.
        Server.await(() -> history.adapter.getItemCount() == 20);
        assertEquals(View.GONE, history.progressBar.getVisibility());

        RecyclerView list = history.findViewById(R.id.updatesRV);
        Server.layout(list);
        // Jumping to row 19 and scrolling on by 100 pixels reaches the end of the list, which asks
        // for the next page; 20 rows plus 5 gives 25, after which isLastPage must be true.
        list.scrollToPosition(19);
        list.scrollBy(0, 100);
        Server.await(() -> history.adapter.getItemCount() == 25);
        assertTrue(history.isLastPage);

        // Row 0 is brought back into view so it can be clicked; the intent it starts is fed to a
        // real UpdateDetails, whose title, date and three features are then checked.
        list.scrollToPosition(0);
        Server.row(list, 0).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        UpdateDetails details = Robolectric.buildActivity(UpdateDetails.class, opened).setup().get();
        assertEquals("Version 4.25", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("2026-12-01", ((TextView) details.findViewById(R.id.dateTV)).getText().toString());
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.featuresRV)).getAdapter().getItemCount());
    }

    @Test
    public void failedCallOpensConnectionFail() throws Exception {
        Server.down();
        UpdateHistory history = Robolectric.buildActivity(UpdateHistory.class).setup().get();
        // Waiting for isFinishing keeps the started-activity check from running before the failed
        // call has been handled.
        Server.await(history::isFinishing);
        assertEquals(ConnectionFail.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
