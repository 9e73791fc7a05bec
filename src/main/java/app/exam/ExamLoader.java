/*
 * Defines the two outcomes of loading exam questions: the question list with its full response, or
 * a failure message.
 */
package app.exam;

import com.alsavia.pragathi.Model.TExamQuestResponse;
import com.alsavia.pragathi.Model.TExamQuestResult;

import java.util.List;

public class ExamLoader {

    public interface ExamLoadListener{
        void onSuccess(final List<TExamQuestResult> examResults, final TExamQuestResponse response);
        void onFailure(String message);
    }

}
