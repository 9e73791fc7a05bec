package app.bank.exam.result.adapter;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Model.BankExamResponse;

/**
 * The host must be a BankExamPage. Each callback casts it and throws ClassCastException if it is
 * not.
 */
public class BankExamReloadCallback implements m.d_2<BankExamResponse> {

    public final BankExamContract.Host host;

    public BankExamReloadCallback(BankExamContract contract, BankExamContract.Host host) {
        this.host = host;
    }

    @Override
    public void a(m.b_2<BankExamResponse> apiCall, m.x<BankExamResponse> response) {
        BankExamResponse body = response.b;
        // A missing body or a false status sends the user to ConnectionFail.
        if (body != null && body.isStatus()) {
            ((BankExamPage) host).loadExam(body);
        } else {
            Activity activity = (BankExamPage) host;
            // finish() only schedules the close, so the screen can still start ConnectionFail.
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
