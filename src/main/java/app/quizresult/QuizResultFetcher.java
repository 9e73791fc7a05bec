package app.quizresult;

import app.remote.ApiClient;

/**
 * Fetches the questions of one current affair for the DailyEventsNews screen passed in as owner.
 */
public class QuizResultFetcher {

    public interface Callback {
    }

    public void fetchQuestions(Callback owner, int currentAffairId) {
        ApiClient.getClient().create(app.remote.ApiService.class)
                .getCurrentAffairQuestions("YOUR_API_KEY", currentAffairId)
                .enqueue(new QuizResultCallback(this, owner));
    }
}
