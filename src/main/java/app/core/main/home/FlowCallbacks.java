/*
 * Declares only the Listener of the question-and-answer list. It has callbacks for a chosen type,
 * a chosen range, and the loaded questions with their response.
 */
package app.core.main.home;

import com.alsavia.pragathi.Model.QnAResponse;
import com.alsavia.pragathi.Model.QnAResult;

import java.util.List;

/**
 * Holds the listener of the question-and-answer list screen.
 */
public class FlowCallbacks {

    public interface Listener {
        void onTypeSelected(int type);

        void onRangeSelected(String range);

        void showQuestions(List<QnAResult> questions, QnAResponse response);
    }
}
