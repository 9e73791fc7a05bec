/*
 * Drives the links screen against the in-process backend. It opens the screen for link type 2 and
 * waits until the backend's answer leaves exactly one row in its adapter. It then checks that
 * row's title and that clicking it starts a view intent for the row's address.
 */
package com.alsavia.pragathi.Home.WelvaTra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelvaTraTest {

    @After
    public void stop() {
        // Runs after every test, failed ones too, so no backend outlives its test. Server.stop
        // does nothing when start was never called.
        Server.stop();
    }

    @Test
    public void listsTheLinksOfATypeAndOpensOneInTheBrowser() throws Exception {
        Server.start();
        Intent bank = new Intent(Intent.ACTION_MAIN).putExtra("type", 2);
        WelvaTra links = Robolectric.buildActivity(WelvaTra.class, bank).setup().get();
        // Server.await idles the main looper up to 500 times, 20 ms apart, so the count can only
        // change once the backend's answer has been handled on the main thread.
        Server.await(() -> links.adapter.getItemCount() == 1);

        RecyclerView list = links.findViewById(R.id.linksRV);
        TextView row = (TextView) Server.row(list, 0);
        assertEquals("Bank PO recruitment 2027", row.getText().toString());
        row.performClick();
        Intent opened = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://bank.example/po-2027", opened.getDataString());
    }
}
