package app.common.core.login;

/**
 * Asking for an OTP. The request is made by the Login screen; LoginCallback answers it.
 */
public class LoginPresenter {

    /** The phone-number screen. */
    public interface LoginView {
        void showConnectionFailed(String errorMessage);
    }
}
