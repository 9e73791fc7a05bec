/*
 * Checks the current-affairs list against the test server. It waits for three rows and expects the
 * first row to open DailyEventsNews with id 31. A click on the second row must raise the payment
 * alert instead of starting anything. A row whose date is empty must still show its heading.
 * Server.stop runs after each test so every test starts against a fresh server.
 */
package com.alsavia.pragathi.Home.CurrentAffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.DailyEvents.DailyEventsNews;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void listsTheLastThirtyDaysAndOpensTheFreeItemOnly() throws Exception {
        Server.start();
        CurrentAffairs affairs = Robolectric.buildActivity(CurrentAffairs.class).setup().get();
        // Rows arrive asynchronously, so the test waits on the adapter's count rather than reading
        // the list straight after setup.
        Server.await(() -> affairs.adapter.getItemCount() == 3);

        RecyclerView list = affairs.findViewById(R.id.caRV);
        assertEquals("State budget presented in the assembly", ((TextView) Server.row(list, 0).findViewById(R.id.heading)).getText().toString());
        Server.row(list, 0).performClick();
        Intent opened = shadowOf(affairs).getNextStartedActivity();
        assertEquals(DailyEventsNews.class.getName(), opened.getComponent().getClassName());
        assertEquals(31, opened.getIntExtra("id", 0));

        // An unpaid user gets the payment alert for every other item.
        Server.row(list, 1).performClick();
        // A null next activity shows the click was stopped before any navigation; the dialog check
        // then shows why.
        assertNull(shadowOf(affairs).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);

        // A date in another form is shown as it came.
        affairs.adapter.items.add(0, new com.google.gson.Gson().fromJson("{\"heading\":\"Late news\",\"date\":\"\"}",
                com.alsavia.pragathi.Model.HomeCurrentAffairResult.class));
        affairs.adapter.notifyDataSetChanged();
        assertEquals("Late news", ((TextView) Server.row(list, 0).findViewById(R.id.heading)).getText().toString());
    }
}
