/*
 * Shows the seconds left before the OTP expires; at the end it shows "Expired" and reveals the
 * resend option.
 */
package app.otp;

import android.os.CountDownTimer;
import android.view.View;

import com.alsavia.pragathi.Otp.Otp;

public class OtpCountdownTimer extends CountDownTimer {
    public final Otp otp;

    public OtpCountdownTimer(Otp otp, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.otp = otp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left shows " 59".
        otp.timerText.setText( " " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        otp.timerText.setText("Expired");
        otp.resendLayout.setVisibility(View.VISIBLE);
    }
}
