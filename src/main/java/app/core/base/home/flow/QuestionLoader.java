package app.core.base.home.flow;

import com.alsavia.pragathi.Model.Pq_Questions_Response;
import com.alsavia.pragathi.Model.Pq_Questions_Result;

import java.util.List;

/**
 * Loads the questions of learning mode. The request is made by the screen; QuestionCallback hands
 * the reply to the Listener.
 */
public class QuestionLoader {

    public interface Listener {
        void onQuestionsLoaded(List<Pq_Questions_Result> results, Pq_Questions_Response response);

        void onQuestionsError(String message);
    }
}
