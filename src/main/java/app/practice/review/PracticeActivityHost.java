package app.practice.review;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.PracticeResult;
import com.alsavia.pragathi.Model.PracticeExamResponse;

import java.util.List;

import retrofit2.Call;

/**
 * Fetches the questions of a practice exam of each kind (level, book mock test, preliminary,
 * previous paper, LDC/LGS); PracticeExamCallback hands them to the exam screen.
 */
public class PracticeActivityHost
{
    /**
     * The exam screen. The callbacks cast its implementations to Practice_2.
     */
    public interface PracticeView
    {
        void showResults(List<PracticeResult> resultList, String examId, String examTitle);
    }

    public void fetchQuestions(PracticeView view, int level) {
        load(view, api().getPracticeQuestions("YOUR_API_KEY", level));
    }

    public void fetchBookMockTest(PracticeView view, int subId) {
        load(view, api().getSeasonExamList("YOUR_API_KEY", subId));
    }

    /** Preliminary tests by their type: 10 tenth, 12 plus two, 13 degree level. */
    public void fetchQuestionsPre(PracticeView view, int type) {
        load(view, type == 12 ? api().getPlusTwoPractices("YOUR_API_KEY") : type == 13 ? api().getDegreePreliminary("YOUR_API_KEY")
                : api().getTenthPractice("YOUR_API_KEY"));
    }

    public void fetchQuestionsPq(PracticeView view, String exam, String year, String district) {
        load(view, api().getPracticeExamQuestion("YOUR_API_KEY", exam, year, district));
    }

    public void fetchQuestionsLdc(PracticeView view, String pscType) {
        load(view, "ldc".equals(pscType) ? api().getLdcOmrQuestions("YOUR_API_KEY") : api().getLgsOmrQuestions("YOUR_API_KEY"));
    }

    private static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    private void load(PracticeView view, Call<PracticeExamResponse> call) {
        call.enqueue(new PracticeExamCallback(this, view));
    }
}
