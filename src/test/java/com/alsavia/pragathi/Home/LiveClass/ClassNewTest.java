/*
 * Tests the live-class list, which reads user_id and institute_id from the user_and_institute_id
 * shared preferences when the screen is built. Institute 1 gives three classes, one live, one
 * upcoming and one ended, each row showing a countdown or a status. Institute 2 gives an empty
 * list that finishes the screen into PageNotFound. A downed server finishes it into
 * ConnectionFail.
 */
package com.alsavia.pragathi.Home.LiveClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.liveclass.LiveClassAdapter;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassNewTest {

    @After
    public void stop() {
        Server.stop();
    }

    private static ClassNew open(int instituteId) {
        // SharedPreferences.apply updates the in-memory values at once, so the activity built next
        // already sees these ids.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE)
                .edit().putInt("user_id", 7).putInt("institute_id", instituteId).apply();
        return Robolectric.buildActivity(ClassNew.class).setup().get();
    }

    @Test
    public void showsLiveUpcomingAndEndedClassesAndJoinsTheLiveOne() throws Exception {
        Server.start();
        ClassNew classes = open(1);
        Server.await(() -> classes.adapter.getItemCount() == 3);
        assertEquals(View.GONE, classes.progressView.getVisibility());
        RecyclerView list = classes.findViewById(R.id.classRV);

        LiveClassAdapter.ViewHolder live = (LiveClassAdapter.ViewHolder) list.getChildViewHolder(Server.row(list, 0));
        LiveClassAdapter.ViewHolder upcoming = (LiveClassAdapter.ViewHolder) list.getChildViewHolder(Server.row(list, 1));
        LiveClassAdapter.ViewHolder ended = (LiveClassAdapter.ViewHolder) list.getChildViewHolder(Server.row(list, 2));
        // Countdown text is filled in by a later tick, so both texts are awaited before their
        // prefixes are checked.
        Server.await(() -> upcoming.timeLeft.getText().length() > 0 && live.timeLeft.getText().length() > 0);
        // Only the prefix is compared because the seconds keep changing; the message argument
        // prints the actual text on failure.
        assertTrue(upcoming.timeLeft.getText().toString(), upcoming.timeLeft.getText().toString().startsWith("01h 29m"));
        assertEquals(View.GONE, upcoming.statusLayout.getVisibility());
        assertTrue(live.timeLeft.getText().toString(), live.timeLeft.getText().toString().startsWith("00h 39m"));
        assertEquals("Start Now", live.status.getText().toString());
        assertEquals("Expired", ended.status.getText().toString());
        assertEquals(View.GONE, ended.rankLayout.getVisibility());

        live.statusLayout.performClick();
        Intent join = shadowOf(classes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        // Clicking the live row's status area starts an ACTION_VIEW intent whose data is the
        // meeting link.
        assertEquals("https://meet.example/kerala-renaissance", join.getDataString());

        // The live row's holder bound to the ended class: its time is no longer counted.
        classes.adapter.onBindViewHolder(live, 2);
        live.timeLeft.setText("");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("", live.timeLeft.getText().toString());
    }

    @Test
    public void emptyListOpensPageNotFound() throws Exception {
        Server.start();
        ClassNew classes = open(2);
        Server.await(classes::isFinishing);
        assertEquals(PageNotFound.class.getName(), shadowOf(classes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCallOpensConnectionFail() throws Exception {
        Server.down();
        ClassNew classes = open(1);
        Server.await(classes::isFinishing);
        assertEquals(ConnectionFail.class.getName(), shadowOf(classes).getNextStartedActivity().getComponent().getClassName());
    }
}
