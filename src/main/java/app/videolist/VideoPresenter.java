/*
 * Picks the ApiService endpoint for a class list from the caller's type code. Every reply goes
 * through one callback, which hands a successful ClassResponse to the VideoView or reports an
 * error. Audio and bank lists send any type other than 13, 14, 15 or 19 to their private endpoint.
 * The video list instead treats 16 and 20 as private and 21 as solutions, and sends every other
 * type to public.
 */
package app.videolist;

import com.alsavia.pragathi.Model.ClassResponse;

import app.remote.ApiClient;
import app.remote.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of a class list. The type picks the list as the subject lists do: 15/19 public,
 * 16/20 today's (private) classes, 21 solutions, 13/14 special classes (student and batch).
 */
public class VideoPresenter {

    public interface VideoView {
        void onClassesLoaded(ClassResponse response);

        void showError(String message);
    }

    /**
     * Built once from the shared Retrofit client when the presenter is created; a base URL changed
     * later does not reach this instance.
     */
    public final ApiService api = ApiClient.getClient().create(ApiService.class);

    public void loadBookVideos(int subId, int page, VideoView view) {
        api.getSyllabusVideos("YOUR_API_KEY", subId, page).enqueue(callback(view));
    }

    public void loadAudio(int userId, int instituteId, int subId, int page, int type, int courseId, VideoView view) {
        if (type == 13 || type == 14) {
            // Special lists take only the user and institute: subId and page are ignored, so they
            // are not paged.
            api.getAudioSpecialAudio("YOUR_API_KEY", userId, instituteId).enqueue(callback(view));
        } else if (type == 15 || type == 19) {
            api.getAudioPublicAudios("YOUR_API_KEY", userId, instituteId, subId, page).enqueue(callback(view));
        } else {
            // Every type not matched above lands here, e.g. 16, 20 or an unknown code such as 0.
            api.getAudioPrivateAudios("YOUR_API_KEY", userId, instituteId, subId, page).enqueue(callback(view));
        }
    }

    public void loadBankVideoClasses(int userId, int instituteId, int subId, int page, int type, int status, VideoView view) {
        if (type == 13 || type == 14) {
            api.getBankSpecialVideos("YOUR_API_KEY", userId, instituteId).enqueue(callback(view));
        } else if (type == 15 || type == 19) {
            api.getBankPublicVideos("YOUR_API_KEY", userId, instituteId, subId, page, status).enqueue(callback(view));
        } else {
            // For bank lists the non-public branch calls the private-docs endpoint.
            api.getBankPrivateDocs("YOUR_API_KEY", userId, instituteId, subId, page, status).enqueue(callback(view));
        }
    }

    public void loadVideoList(int userId, int instituteId, int subId, int page, int type, int courseId, int status, VideoView view) {
        if (type == 13 || type == 14) {
            api.getVideoSpecialVideos("YOUR_API_KEY", userId, instituteId).enqueue(callback(view));
        } else if (type == 16 || type == 20) {
            api.getVideoPrivateVideos("YOUR_API_KEY", userId, instituteId, subId, page, status).enqueue(callback(view));
        } else if (type == 21) {
            api.getVideoSolutionVideos("YOUR_API_KEY", userId, instituteId, subId, page, status).enqueue(callback(view));
        } else {
            // The fallback: 15 and 19 land here, as does any unrecognised type.
            api.getVideoPublicVideos("YOUR_API_KEY", userId, instituteId, subId, page, status).enqueue(callback(view));
        }
    }

    public Callback<ClassResponse> callback(final VideoView view) {
        return new Callback<ClassResponse>() {
            @Override
            public void onResponse(Call<ClassResponse> call, Response<ClassResponse> response) {
                // A missing body and a false status both become showError with the HTTP status
                // message.
                if (response.body() != null && response.body().isStatus()) {
                    view.onClassesLoaded(response.body());
                } else {
                    view.showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ClassResponse> call, Throwable error) {
                // Network and conversion errors report the throwable's message, which may be null.
                view.showError(error.getMessage());
            }
        };
    }
}
