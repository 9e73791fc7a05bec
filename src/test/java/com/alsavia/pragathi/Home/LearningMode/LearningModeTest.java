/*
 * Drives the learning-mode quiz with intent extras that pick the question source (type, sub_id,
 * page, pscType, status), for a user set through Server.user(1). Timing is tested by advancing the
 * main looper's clock instead of waiting. A wrong answer must mark the chosen option red and the
 * right one green and disable the rest. Ten seconds later the next question appears with its
 * options enabled, and a further 31 seconds finishes the screen. The open helper waits for the
 * questions to load before any assertion.
 */
package com.alsavia.pragathi.Home.LearningMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.alsavia.pragathi.R;
import com.alsavia.pragathi.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearningModeTest {

    @After
    public void stop() {
        Server.stop();
    }

    private static LearningMode open(Intent extras) throws Exception {
        Server.start();
        Server.user(1);
        LearningMode learning = Robolectric.buildActivity(LearningMode.class, extras).setup().get();
        // Every caller reads the first question right after this returns, so the wait has to cover
        // the server reply.
        Server.await(() -> learning.questions.size() > 0);
        return learning;
    }

    @Test
    public void wrongAnswerShowsTheRightOneThenMovesOnAndTheTimerEndsTheLast() throws Exception {
        LearningMode learning = open(new Intent().putExtra("type", 5).putExtra("sub_id", 11).putExtra("page", 1));
        assertEquals("Who led the Malayali Memorial of 1891?", learning.questionText.getText().toString());

        learning.option1.performClick();
        assertEquals(R.drawable.rounded_corner_red_bg, shadowOf(learning.option1.getBackground()).getCreatedFromResId());
        assertEquals(learning.getResources().getColor(R.color.scert_green), ((ColorDrawable) learning.option2.getBackground()).getColor());
        assertTrue(!learning.option3.isEnabled());

        // Idling ten seconds runs the delayed move to the next question; the third option being
        // enabled again shows the lock from the wrong answer was lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("The Treaty of Srirangapatnam was signed in", learning.questionText.getText().toString());
        assertTrue(learning.option3.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(learning.isFinishing());
    }

    @Test
    public void aFormulaAnswerLocksTheOverlaysAndBackStopsTheTimers() throws Exception {
        Server.start();
        Server.user(1);
        ActivityController<LearningMode> screen = Robolectric.buildActivity(LearningMode.class, new Intent().putExtra("type", 5).putExtra("sub_id", 3)).setup();
        LearningMode learning = screen.get();
        Server.await(() -> learning.questions.size() > 0);
        learning.hideView1.performClick();
        assertFalse(learning.hideView2.isEnabled());

        // Back is pressed and the activity destroyed before the clock moves 40 seconds;
        // questionIndex staying 0 shows no timer advanced the quiz after leaving.
        learning.onClickBack(null);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(0, learning.questionIndex);
    }

    @Test
    public void ldcQuestionsComeFromTheirSyllabus() throws Exception {
        // "All in General knowledge" of the LDC syllabus: its sub-subjects' questions.
        LearningMode learning = open(new Intent().putExtra("type", 8).putExtra("pscType", "ldc").putExtra("sub_id", 1).putExtra("status", 1));
        // A visible fourth option shows the LDC path loaded a four-choice question.
        assertEquals(View.VISIBLE, learning.option4.getVisibility());
    }

    @Test
    public void twoChoiceMaterialQuestionsUseTheirOwnOptions() throws Exception {
        LearningMode learning = open(new Intent().putExtra("type", 7).putExtra("sub_id", 111));
        // The third option hidden and the first reading True show that two-choice questions bring
        // their own options; a right answer there uses the big-corner green drawable.
        assertEquals(View.GONE, learning.option3.getVisibility());
        assertEquals("True", learning.option1.getText().toString());
        learning.option1.performClick();
        assertEquals(R.drawable.rounded_big_corner_green_bg, shadowOf(learning.option1.getBackground()).getCreatedFromResId());
    }
}
