/*
 * Drives the Class screen and the screens leading to it against the Server backend. Tests switch
 * between user 0 and user 1: for public videos, user 0 gets a payment dialog where user 1 opens
 * the player. Class hosts its list as a fragment in frameLayout, which list() fetches. Pages
 * arrive asynchronously, so each test waits on that fragment's adapter count before tapping rows.
 * The paths covered are public videos in pages, audio and book lists opening their players, "all
 * in" a subject, the audio flag through sub-subjects, special classes, the video tile, and the
 * move to ConnectionFail when the server is down.
 */
package com.alsavia.pragathi.Home.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.flow.feature.videolist.ClassListFragment;
import app.payment.PaymentAlertDialog;
import app.videolist.VideoListFragment;

import com.alsavia.pragathi.Home.Audio.AudioPlayer;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.Home.Subjects.Subjects_2;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    @After
    public void stop() {
        Server.stop();
    }

    /**
     * Here Class is the app's screen in this package, not java.lang.Class. The cast requires that
     * the fragment in frameLayout is a VideoListFragment or a subclass of it.
     */
    private static VideoListFragment list(Class screen) {
        return (VideoListFragment) screen.getFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void publicVideosComeInPagesAndPlayForPaidUsersOnly() throws Exception {
        Server.start();
        Server.user(0);
        Class screen = Robolectric.buildActivity(Class.class, new Intent().putExtra("type", 19).putExtra("sub_id", 11)).setup().get();
        VideoListFragment videos = list(screen);
        // The first page holds 20 videos.
        Server.await(() -> videos.adapter.getItemCount() == 20);
        assertEquals("Public videos", ((TextView) screen.findViewById(R.id.titleTV)).getText().toString());
        RecyclerView rows = videos.rootView.findViewById(R.id.allRV);
        // The rows are laid out before each scroll, so that the RecyclerView has child views to
        // position against.
        Server.layout(rows);
        rows.scrollToPosition(19);
        Server.layout(rows);
        // Scrolling 50 pixels past row 19 asks for the next page. That page adds 2 rows, making 22
        // in all, and lastPage must then be set so that no further page is requested.
        rows.scrollBy(0, 50);
        Server.await(() -> videos.adapter.getItemCount() == 22 && videos.lastPage);

        rows.scrollToPosition(0);
        Server.row(rows, 0).performClick();
        // For user 0, tapping a video starts no activity and opens a PaymentAlertDialog instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentAlertDialog);
        // After switching to user 1, the same row opens Videos2 with no dialog.
        Server.user(1);
        Server.row(rows, 0).performClick();
        Intent toPlayer = Server.next(screen, Videos2.class);

        // The class video plays in the player (the YouTube stand-in) with its ±10 s buttons.
        screen.getSharedPreferences("user_and_institute_id", 0).edit().putString("y_key", "key").apply();
        Videos2 player = Robolectric.buildActivity(Videos2.class, toPlayer).setup().get();
        // Row 0 carries the video id "history1" and the heading "History class 1" into the player.
        assertEquals("history1", player.videoId);
        assertEquals("History class 1", player.titleView.getText().toString());
        player.playButton.performClick();
        assertTrue(player.isPlaying);
        // Each seek button is found by its label text. buttons.get(0) throws if no view carries
        // that label.
        for (int id : new int[]{R.string.seek_forward, R.string.seek_backward}) {
            ArrayList<View> buttons = new ArrayList<>();
            player.controlLayout.findViewsWithText(buttons, player.getString(id), View.FIND_VIEWS_WITH_TEXT);
            assertTrue(buttons.get(0).performClick());
        }
        // A skip forward of 10 s followed by a skip back of 10 s leaves the seek bar at 0.
        assertEquals(0, player.seekBar.getProgress());
    }

    @Test
    public void audioAndBookVideosOpenTheirPlayers() throws Exception {
        Server.start();
        Server.user(1);
        Class audio = Robolectric.buildActivity(Class.class, new Intent().putExtra("type", 16).putExtra("sub_id", 11).putExtra("is_audio", true)).setup().get();
        // With is_audio set, the list for sub_id 11 holds one audio row, and tapping it must open
        // AudioPlayer rather than Videos2.
        Server.await(() -> list(audio).adapter.getItemCount() == 1);
        Server.row(list(audio).rootView.findViewById(R.id.allRV), 0).performClick();
        Intent toPlayer = Server.next(audio, AudioPlayer.class);

        // The host knows the audio (a minute long); the player plays and pauses it and shows where it is.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://audio.example/today/1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayer player = Robolectric.buildActivity(AudioPlayer.class, toPlayer).setup().get();
        // Idling the looper lets the player prepare, so the one-minute length shows before any
        // play.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00 / 01:00", player.progressView.getText().toString());
        player.playButton.performClick();
        // After 5500 ms of playing, the text reads 00:05 because the seconds are truncated. The
        // progress bar counts in milliseconds, so 5500 divided by 1000 gives 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertTrue(player.player.isPlaying());
        assertEquals("00:05 / 01:00", player.progressView.getText().toString());
        assertEquals(5, player.progressBar.getProgress() / 1000);
        player.playButton.performClick();
        // The second tap pauses playback, so five more seconds of idling leave both the state and
        // the text at 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(player.player.isPlaying());
        assertEquals("00:05 / 01:00", player.progressView.getText().toString());

        Server.user(0);
        // The book list for sub_id 7 opens Videos2 even for user 0, with no payment dialog in
        // between.
        Class book = Robolectric.buildActivity(Class.class, new Intent().putExtra("type", 22).putExtra("sub_id", 7)).setup().get();
        Server.await(() -> list(book).adapter.getItemCount() == 1);
        Server.row(list(book).rootView.findViewById(R.id.allRV), 0).performClick();
        Server.next(book, Videos2.class);
    }

    /** The sub-subjects of General knowledge, reached from the public audio or video classes. */
    private static Subjects_2 generalKnowledge(boolean audio) throws Exception {
        AudioVideoCategory menu = Robolectric.buildActivity(AudioVideoCategory.class, new Intent().putExtra("is_audio", audio)).setup().get();
        // The handler is called with a null view, so it must not use its argument.
        menu.onClickPublicVideos(null);
        Subjects subjects = Robolectric.buildActivity(Subjects.class, Server.next(menu, Subjects.class)).setup().get();
        // Row 0 of the three subjects is General knowledge, which has two sub-subjects.
        Server.await(() -> subjects.adapter.getItemCount() == 3);
        Server.row(subjects.findViewById(R.id.subjectsRV), 0).performClick();
        Subjects_2 children = Robolectric.buildActivity(Subjects_2.class, Server.next(subjects, Subjects_2.class)).setup().get();
        Server.await(() -> children.adapter.getItemCount() == 2);
        return children;
    }

    @Test
    public void allInASubjectListsItsSubSubjectsClasses() throws Exception {
        Server.start();
        Server.user(1);
        for (boolean audio : new boolean[]{true, false}) {
            Subjects_2 children = generalKnowledge(audio);
            children.onClickParent(null);
            Intent allIn = Server.next(children, Class.class);
            // The default is the opposite of the expected flag, so a missing is_audio extra fails
            // the check.
            assertEquals(audio, allIn.getBooleanExtra("is_audio", !audio));
            Class classes = Robolectric.buildActivity(Class.class, allIn).setup().get();
            // For both audio and video, "all in" General knowledge loads a first page of 20
            // classes.
            Server.await(() -> list(classes).adapter.getItemCount() == 20);
        }
    }

    @Test
    public void audioStaysAudioThroughSubSubjects() throws Exception {
        Server.start();
        Server.user(1);
        Subjects_2 children = generalKnowledge(true);
        Server.row(children.findViewById(R.id.subjects_2RV), 0).performClick();
        Class history = Robolectric.buildActivity(Class.class, Server.next(children, Class.class)).setup().get();
        // The audio flag carried through Subjects_2 sets the title to "Public audios".
        assertEquals("Public audios", ((TextView) history.findViewById(R.id.titleTV)).getText().toString());
        Server.await(() -> list(history).adapter.getItemCount() == 20);
        Server.row(list(history).rootView.findViewById(R.id.allRV), 0).performClick();
        // The player's video_url extra holds the audio link of the first History row.
        assertEquals("https://audio.example/history/1.mp3", Server.next(history, AudioPlayer.class).getStringExtra("video_url"));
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
        // list() found a ClassListFragment, so for special classes Class hosts this
        // VideoListFragment subclass, which loads one class for the institute.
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
        // Type 4 sets the title to "Videos" and lists three subjects.
        assertEquals("Videos", ((TextView) subjects.findViewById(R.id.titleTV)).getText().toString());
        RecyclerView grid = subjects.findViewById(R.id.question_ans_2RV);
        // Row 1 has no sub-subjects and opens Videos for sub_id 2, while row 0 opens another
        // VideosSub_1 with its two children.
        Server.row(grid, 1).performClick();
        assertEquals(2, Server.next(subjects, Videos.class).getIntExtra("sub_id", 0));
        Server.row(grid, 0).performClick();
        VideosSub_1 children = Robolectric.buildActivity(VideosSub_1.class, Server.next(subjects, VideosSub_1.class)).setup().get();
        Server.await(() -> children.adapter.getItemCount() == 2);
        Server.row(children.findViewById(R.id.question_ans_2RV), 0).performClick();
        Intent toVideos = Server.next(children, Videos.class);
        assertEquals(11, toVideos.getIntExtra("sub_id", 0));
        Videos videos = Robolectric.buildActivity(Videos.class, toVideos).setup().get();
        // Videos for sub_id 11 ends up holding 22 rows, the same count that the paged public list
        // reached.
        Server.await(() -> videos.adapter.getItemCount() == 22);
        Server.row(videos.findViewById(R.id.videosRV), 1).performClick();
        assertEquals("History class 2", Server.next(videos, Videos2.class).getStringExtra("heading"));

        // With no server, the list closes on ConnectionFail.
        Server.down();
        // The same intent is reused after Server.down, so only the missing server differs from the
        // run above.
        Videos offline = Robolectric.buildActivity(Videos.class, toVideos).setup().get();
        Server.await(offline::isFinishing);
        Server.next(offline, com.alsavia.pragathi.ConnectionFail.class);
    }
}
