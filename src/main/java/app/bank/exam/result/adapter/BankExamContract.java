package app.bank.exam.result.adapter;

import app.remote.ApiClient;
import app.remote.ApiService;

/**
 * Loads a bank exam's sections: a past exam as practice, or a scheduled exam of the day. The
 * callbacks cast any Host to BankExamPage.
 */
public class BankExamContract {

    /** Implemented by the screen that receives the loaded bank exam. */
    public interface Host {
    }

    public void getPracticeExam(Host host, int examId) {
        ApiClient.getClient().create(ApiService.class).getBankExamItem("YOUR_API_KEY", examId).enqueue(new BankExamLoadCallback(this, host));
    }

    public void getBankExam(Host host, int userId, int examId, int examType) {
        ApiClient.getClient().create(ApiService.class).getBankExamItemT("YOUR_API_KEY", userId, examId, examType).enqueue(new BankExamLoadCallback(this, host));
    }
}
