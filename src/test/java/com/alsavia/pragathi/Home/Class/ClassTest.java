package com.alsavia.pragathi.Home.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.flow.feature.videolist.ClassListFragment;
import app.payment.PaymentAlertDialog;
import app.videolist.VideoListFragment;

import com.alsavia.pragathi.Home.Audio.AudioPlayer;
import com.alsavia.pragathi.Home.Videos.AudioVideoCategory;
import com.alsavia.pragathi.Home.Videos.SpecialClass;
import com.alsavia.pragathi.Home.Videos.Videos;
import com.alsavia.pragathi.Home.Videos.Videos2;
import com.alsavia.pragathi.Home.Videos.VideosSub_1;
import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    @After
    public void stop() {
        Server.stop();
    }

    private static VideoListFragment list(Class screen) {
        return (VideoListFragment) screen.getFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void publicVideosComeInPagesAndPlayForPaidUsersOnly() throws Exception {
        Server.start();
        Server.user(0);
        Class screen = Robolectric.buildActivity(Class.class, new Intent().putExtra("type", 19).putExtra("sub_id", 11)).setup().get();
        VideoListFragment videos = list(screen);
        Server.await(() -> videos.adapter.getItemCount() == 20);
        assertEquals("Public videos", ((TextView) screen.findViewById(R.id.titleTV)).getText().toString());
        RecyclerView rows = videos.rootView.findViewById(R.id.allRV);
        Server.layout(rows);
        rows.scrollToPosition(19);
        Server.layout(rows);
        rows.scrollBy(0, 50);
        Server.await(() -> videos.adapter.getItemCount() == 22 && videos.lastPage);

        rows.scrollToPosition(0);
        Server.row(rows, 0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        Server.user(1);
        Server.row(rows, 0).performClick();
        assertEquals("https://video.example/history/1", Server.next(screen, Videos2.class).getStringExtra("video_url"));
    }

    @Test
    public void audioAndBookVideosOpenTheirPlayers() throws Exception {
        Server.start();
        Server.user(1);
        Class audio = Robolectric.buildActivity(Class.class, new Intent().putExtra("type", 16).putExtra("sub_id", 11).putExtra("is_audio", true)).setup().get();
        Server.await(() -> list(audio).adapter.getItemCount() == 1);
        Server.row(list(audio).rootView.findViewById(R.id.allRV), 0).performClick();
        assertEquals("https://audio.example/today/1.mp3", Server.next(audio, AudioPlayer.class).getStringExtra("video_url"));

        Server.user(0);
        Class book = Robolectric.buildActivity(Class.class, new Intent().putExtra("type", 22).putExtra("sub_id", 7)).setup().get();
        Server.await(() -> list(book).adapter.getItemCount() == 1);
        Server.row(list(book).rootView.findViewById(R.id.allRV), 0).performClick();
        Server.next(book, Videos2.class);
    }

    @Test
    public void specialClassesListTheInstitutesClasses() throws Exception {
        Server.start();
        Server.user(1);
        AudioVideoCategory menu = Robolectric.buildActivity(AudioVideoCategory.class).setup().get();
        menu.onClickSpecialClass(null);
        SpecialClass special = Robolectric.buildActivity(SpecialClass.class, Server.next(menu, SpecialClass.class)).setup().get();
        special.onClickStudent(null);
        Class screen = Robolectric.buildActivity(Class.class, Server.next(special, Class.class)).setup().get();
        assertTrue(list(screen) instanceof ClassListFragment);
        Server.await(() -> list(screen).adapter.getItemCount() == 1);
        assertEquals("Special class: interview skills", list(screen).adapter.items.get(0).getHeading());
    }

    @Test
    public void videoTileListsSubjectsAndTheirVideos() throws Exception {
        Server.start();
        Server.user(1);
        VideosSub_1 subjects = Robolectric.buildActivity(VideosSub_1.class, new Intent().putExtra("type", 4)).setup().get();
        Server.await(() -> subjects.adapter.getItemCount() == 3);
        Intent toVideos = new Intent().putExtra("sub_id", 11);
        Videos videos = Robolectric.buildActivity(Videos.class, toVideos).setup().get();
        Server.await(() -> videos.adapter.getItemCount() == 22);
        Server.row(videos.findViewById(R.id.videosRV), 1).performClick();
        assertEquals("History class 2", Server.next(videos, Videos2.class).getStringExtra("heading"));
    }
}
