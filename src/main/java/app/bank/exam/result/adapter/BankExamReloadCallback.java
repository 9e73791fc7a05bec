package app.bank.exam.result.adapter;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Model.BankExamResponse;

/**
 * The host must be a BankExamPage. Each callback casts it and throws ClassCastException if it is
 * not.
 */
public class BankExamReloadCallback implements Callback<BankExamResponse> {

    public final BankExamContract.Host host;

    public BankExamReloadCallback(BankExamContract contract, BankExamContract.Host host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BankExamResponse> apiCall, Response<BankExamResponse> response) {
        BankExamResponse body = response.body();
        // A missing body or a false status sends the user to ConnectionFail.
        if (body != null && body.isStatus()) {
            ((BankExamPage) host).onBankExamLoaded(body);
        } else {
            Activity activity = (BankExamPage) host;
            // finish() only schedules the close, so the screen can still start ConnectionFail.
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
