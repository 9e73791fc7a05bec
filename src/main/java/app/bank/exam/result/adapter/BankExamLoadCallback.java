package app.bank.exam.result.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Model.BankExamResponse;

/**
 * The host must be a BankExamPage. Every callback casts it and throws ClassCastException
 * otherwise.
 */
public class BankExamLoadCallback implements m.d_2<BankExamResponse> {

    public final BankExamContract.Host host;

    public BankExamLoadCallback(BankExamContract contract, BankExamContract.Host host) {
        this.host = host;
    }

    @Override
    public void a(m.b_2<BankExamResponse> apiCall, m.x<BankExamResponse> response) {
        BankExamResponse body = response.b;
        // A null body and a false status both lead to ConnectionFail.
        if (body != null && body.isStatus()) {
            ((BankExamPage) host).loadExam(body);
        } else {
            Activity activity = (BankExamPage) host;
            // finish() only marks the screen to close, so startActivity still runs from it.
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void b(m.b_2<BankExamResponse> apiCall, Throwable t) {
        Activity activity = (BankExamPage) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
