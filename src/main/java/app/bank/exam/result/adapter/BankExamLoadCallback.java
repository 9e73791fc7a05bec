/*
 * Handles the reply to a bank exam request for a host that must be a BankExamPage, or each cast
 * fails. A body with a true status goes to the page's onBankExamLoaded, and anything else closes
 * the page and opens the connection failure screen.
 */
package app.bank.exam.result.adapter;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Model.BankExamResponse;

public class BankExamLoadCallback implements Callback<BankExamResponse> {

    public final BankExamContract.Host host;

    public BankExamLoadCallback(BankExamContract contract, BankExamContract.Host host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BankExamResponse> apiCall, Response<BankExamResponse> response) {
        BankExamResponse body = response.body();
        // Retrofit gives a null body for unsuccessful HTTP responses, so those also take the
        // failure path.
        if (body != null && body.isStatus()) {
            ((BankExamPage) host).onBankExamLoaded(body);
        } else {
            Activity activity = (BankExamPage) host;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<BankExamResponse> apiCall, Throwable t) {
        Activity activity = (BankExamPage) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
