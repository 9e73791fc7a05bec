/*
 * Walks the capsule screens as user 0 against the Server backend. Capsule lists three subjects:
 * some open Capsule_3 directly, while the first opens Capsule_2 with its sub-subjects. A row of
 * Capsule_3 opens Capsule_4 with the capsule's text, and a bookmark set on a row shows up when
 * that list is loaded again. The second test checks that a subject with no capsules finishes its
 * list and opens PageNotFound. @After stops the Server after each test.
 */
package com.alsavia.pragathi.Home.Capsule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CapsuleTest {

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void subjectsLeadToCapsulesThatOpenAndBookmark() throws Exception {
        Server.start();
        Server.user(0);
        Capsule capsule = Robolectric.buildActivity(Capsule.class, new Intent().putExtra("type", 2)).setup().get();
        // The lists load asynchronously, so the test waits for the adapter to hold the three
        // subjects before it taps any row.
        Server.await(() -> capsule.adapter.getItemCount() == 3);
        // A subject without sub-subjects opens its own capsules.
        for (int row : new int[]{1, 2}) {
            Server.row(capsule.findViewById(R.id.capsuleRV), row).performClick();
            Capsule_3 own = Robolectric.buildActivity(Capsule_3.class, Server.next(capsule, Capsule_3.class)).setup().get();
            Server.await(() -> own.adapter.getItemCount() == 1 && own.finished);
        }
        Server.row(capsule.findViewById(R.id.capsuleRV), 0).performClick();
        // Row 0 has sub-subjects, so it opens Capsule_2 for sub_id 1 instead of Capsule_3.
        Intent parent = Server.next(capsule, Capsule_2.class);
        assertEquals(1, parent.getIntExtra("sub_id", 0));

        Capsule_2 children = Robolectric.buildActivity(Capsule_2.class, parent).setup().get();
        Server.await(() -> children.adapter.getItemCount() == 2);
        assertEquals("All in General knowledge", ((TextView) children.findViewById(R.id.subParent)).getText().toString());
        Server.row(children.findViewById(R.id.capsule_2RV), 1).performClick();
        // The second sub-subject row opens Capsule_3 for sub_id 12.
        assertEquals(12, Server.next(children, Capsule_3.class).getIntExtra("sub_id", 0));
        // onClickParent opens Capsule_3 for every capsule under the parent subject. Here that is
        // three capsules, which the next screen loads.
        children.onClickParent(null);
        Intent all = Server.next(children, Capsule_3.class);

        Capsule_3 capsules = Robolectric.buildActivity(Capsule_3.class, all).setup().get();
        Server.await(() -> capsules.adapter.getItemCount() == 3 && capsules.finished);
        RecyclerView list = capsules.findViewById(R.id.capsule_3RV);
        Server.row(list, 2).performClick();
        Capsule_4 read = Robolectric.buildActivity(Capsule_4.class, Server.next(capsules, Capsule_4.class)).setup().get();
        assertEquals("Kerala has 44 rivers; the Periyar is the longest.", ((TextView) read.findViewById(R.id.description)).getText().toString());

        // Bookmarks the capsule in row 0. Reloading Capsule_3 for sub_id 11 then shows two
        // capsules, with the first marked by bookmark status 1.
        Server.row(list, 0).findViewById(R.id.bookmark).performClick();
        Capsule_3 again = Robolectric.buildActivity(Capsule_3.class, new Intent().putExtra("sub_id", 11)).setup().get();
        Server.await(() -> again.adapter.getItemCount() == 2);
        assertEquals(1, again.adapter.notes.get(0).getBookmark_status());
    }

    @Test
    public void subjectWithoutCapsulesOpensPageNotFound() throws Exception {
        Server.start();
        Server.user(0);
        Capsule_3 capsules = Robolectric.buildActivity(Capsule_3.class, new Intent().putExtra("sub_id", 71)).setup().get();
        // The screen finishes on its own once the empty reply arrives, and the next started intent
        // must target PageNotFound.
        Server.await(capsules::isFinishing);
        Server.next(capsules, PageNotFound.class);
    }
}
