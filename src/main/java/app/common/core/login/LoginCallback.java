package app.common.core.login;

import com.alsavia.pragathi.Model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OTP request's answer: the OTP screen is already open, so only a failed request is told.
 */
public class LoginCallback implements Callback<LoginResponse> {

    public final LoginPresenter.LoginView view;

    public LoginCallback(LoginPresenter presenter, LoginPresenter.LoginView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() == null) {
            view.showConnectionFailed(response.message());
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable error) {
        view.showConnectionFailed(error.getMessage());
    }
}
