package com.alsavia.pragathi.Home.Announcements;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementDetailsTest {

    @Test
    public void showsTheAnnouncementAndPlaysItsAudio() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("id", 4).putExtra("title", "Mock test on Sunday")
                .putExtra("description", "All students take the mock test at 10 am.").putExtra("image", "mock.jpg")
                .putExtra("author", "Director").putExtra("audioUrl", "https://media.example/audio/mock.mp3").putExtra("videoUrl", "");
        Server.installProviders();
        AnnouncementDetails details = Robolectric.buildActivity(AnnouncementDetails.class, intent).setup().get();
        assertEquals("Mock test on Sunday", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("Director", ((TextView) details.findViewById(R.id.author)).getText().toString());
        assertEquals("All students take the mock test at 10 am.", ((TextView) details.findViewById(R.id.description)).getText().toString());

        // performClick runs the click listener at once, so the started intent is already recorded
        // when the shadow is asked for it.
        details.findViewById(R.id.audio).performClick();
        Intent audio = shadowOf(details).getNextStartedActivity();
        assertEquals("https://media.example/audio/mock.mp3", audio.getDataString());
        assertEquals("audio/*", audio.getType());
    }
}
