package app.fcm;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.FcmUpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the device's messaging token of a user to the server (Notification/fcm_update), so that
 * pushes reach the device.
 */
public class UserTokenUploader {

    public void upload(int userId, String token) {
        ApiClient.getClient().create(ApiService.class).updateFCM("YOUR_API_KEY", userId, token).enqueue(new Callback<FcmUpdateResponse>() {
            @Override
            public void onResponse(Call<FcmUpdateResponse> call, Response<FcmUpdateResponse> response) {
            }

            @Override
            public void onFailure(Call<FcmUpdateResponse> call, Throwable error) {
            }
        });
    }
}
