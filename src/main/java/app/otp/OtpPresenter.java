package app.otp;

/**
 * The OTP screen's requests: the callbacks here answer them and cast the view to that screen.
 */
public class OtpPresenter {

    /** The OTP screen. */
    public interface OtpView {
    }
}
