package app.core.base.home.flow;

import com.alsavia.pragathi.Home.LearningMode.LearningMode;

/**
 * Moves learning mode on to the next question after an answer, as the timer does when it runs out.
 */
public class AutoAdvanceTask implements Runnable {

    public final LearningMode learningMode;

    public AutoAdvanceTask(LearningMode learningMode) {
        this.learningMode = learningMode;
    }

    @Override
    public void run() {
        learningMode.questionIndex += 1;
        learningMode.resetOptionViews();
    }
}
