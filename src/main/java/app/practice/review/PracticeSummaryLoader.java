/*
 * Sends a finished practice attempt to the server and hands the returned summary to a
 * PracticeSummaryView. loadPracticeSummary takes the counts and result directly and, through
 * bankMode, picks one of two endpoints. loadExamSummary reads the same values from an Exam and
 * always uses the non-bank endpoint. Both enqueue the call and answer through an inline callback
 * that branches like PracticeSummaryCallback, so the view gets showSummary only for a non-null
 * body with a true status, and showError otherwise.
 */
package app.practice.review;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.annotation.NonNull;

import com.alsavia.pragathi.Model.Exam;
import com.alsavia.pragathi.Model.PracticeResult_Parentwise;
import com.alsavia.pragathi.Model.PracticeSummeryResponse;
import com.alsavia.pragathi.Model.PracticeSummeryResult;
import com.alsavia.pragathi.Model.PracticeSummery_Parent;

import java.util.List;

import app.remote.ApiClient;
import app.remote.ApiService;

public class PracticeSummaryLoader
{
    /**
     * Retrofit on Android runs these callbacks on the main thread by default, so implementations
     * can update views directly.
     */
    public interface PracticeSummaryView
    {
        void showSummary(
                List<PracticeResult_Parentwise> parentWises,
                List<PracticeSummery_Parent> parents,
                PracticeSummeryResult result,
                PracticeSummeryResponse response);

        /**
         * Only the fixed text "Something wrong" arrives here; the HTTP code and the Throwable are
         * not passed on.
         */
        void showError(String message);
    }


    /**
     * bankMode selects the bank endpoint, which also sends districtId and instituteId. Without
     * bankMode those two values are ignored.
     */
    public void loadPracticeSummary(
            @NonNull PracticeSummaryView callback,
            int id,
            int time,
            int attend,
            int miss,
            int correct,
            int wrong,
            @NonNull String result,
            int examType,
            int examId,
            boolean bankMode,
            int districtId,
            int instituteId)
    {
        // A new service proxy is created for each request from the client that
        // ApiClient.getClient() returns.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Argument order matters here: examId is passed before result, which differs from
        // this method's parameter order.
        Call<PracticeSummeryResponse> call = bankMode?apiService.getTodayExamSummery("API_KEY_PLACEHOLDER",id,time,attend,miss,correct,wrong,examId,result,examType,districtId,instituteId):apiService.updatePublicAffairsTodayExamLog("API_KEY_PLACEHOLDER",id,time,attend,miss,correct,wrong,examId,result,examType);

        // enqueue returns at once and the reply arrives later, so the view may already be gone
        // when showSummary or showError runs.
        call.enqueue(new Callback<PracticeSummeryResponse>() {
            @Override
            public void onResponse(@NonNull Call<PracticeSummeryResponse> call, @NonNull Response<PracticeSummeryResponse> response)
            {
                PracticeSummeryResponse resp = response.body();
                // A null body, which Retrofit gives for a non-2xx reply or an empty body, goes to
                // showError like a false status.
                if (resp!=null) {

                    if (resp.isStatus()) {
                        callback.showSummary(resp.getPracticeResult_parentwises(), resp.getPracticeSummeryParents(), resp.getPracticeSummeryResult(),resp);
                    } else
                    {
                        callback.showError("Something wrong");
                    }
                } else {
                    callback.showError("Something wrong");
                }


            }

            // Timeouts, lost connections and parse errors all end here with the same message as a
            // rejected reply.
            @Override
            public void onFailure(@NonNull Call<PracticeSummeryResponse> call, @NonNull Throwable error)
            {
                callback.showError("Something wrong");
            }
        });
    }


    /**
     * Builds a non-bank summary request from a stored Exam: its time, result and type.
     */
    public void loadExamSummary(
            @NonNull PracticeSummaryView callback,
            @NonNull Exam exam)
    {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // A null examId is sent as 0; any other value is parsed as a decimal int, so "42" is sent
        // as 42. The district and institute ids are never sent on this path.
        Call<PracticeSummeryResponse> call = apiService.updatePublicAffairsTodayExamLog("API_KEY_PLACEHOLDER",exam.getUserId(),exam.getTime(),exam.getAttend_qs(),exam.getMiss_qs(),exam.getCorrect_ans(),exam.getWrong_ans(),exam.getExamId()!=null?Integer.parseInt(exam.getExamId()):0,exam.getResult(),exam.getType());
        // Same branching as the callback in loadPracticeSummary: only a true status on a non-null
        // body reaches showSummary.
        call.enqueue(new Callback<PracticeSummeryResponse>() {
            @Override
            public void onResponse(@NonNull Call<PracticeSummeryResponse> call, @NonNull Response<PracticeSummeryResponse> response)
            {
                PracticeSummeryResponse resp = response.body();
                if (resp!=null) {

                    if (resp.isStatus()) {
                        callback.showSummary(resp.getPracticeResult_parentwises(), resp.getPracticeSummeryParents(), resp.getPracticeSummeryResult(),resp);
                    } else
                    {
                        callback.showError("Something wrong");
                    }
                } else {
                    callback.showError("Something wrong");
                }


            }

            @Override
            public void onFailure(@NonNull Call<PracticeSummeryResponse> call, @NonNull Throwable error)
            {
                callback.showError("Something wrong");
            }
        });
    }


}
