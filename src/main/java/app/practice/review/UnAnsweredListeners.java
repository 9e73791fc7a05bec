package app.practice.review;

import app.remote.ApiClient;
import app.remote.ApiService;

/**
 * Loads the questions left unanswered in a result: of a PSC exam by its id, of a bank exam, or of
 * another exam; UnAnsweredCallback fills the UnAnswered screen.
 */
public class UnAnsweredListeners {
    /**
     * Declares no methods.
     */
    public interface UnAnsweredListener {
    }

    public void getUnAnswered(UnAnsweredListener listener, int userId, String result, String examId, boolean isBank, boolean isPsc, int pscExamId) {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        (isPsc ? api.getPscSummaryUnAnswered("YOUR_API_KEY", userId, result, pscExamId)
                : isBank ? api.getBankUnAnswered("YOUR_API_KEY", userId, examId)
                : api.getExamUnAnsweredList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new UnAnsweredCallback(this, listener));
    }
}
