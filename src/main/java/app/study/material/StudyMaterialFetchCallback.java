/*
 * Retrofit callback for a study material request that reports back to the StudyMaterials screen
 * passed as listener. A non-null body with a true status is handed to onMaterialsLoaded. A null
 * body, a false status or a network failure closes that screen and opens ConnectionFail instead.
 */
package app.study.material;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.Model.StudyMaterialResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyMaterialFetchCallback implements Callback<StudyMaterialResponse> {

    public final StudyCallbacks.ResultListener listener;

    public StudyMaterialFetchCallback(StudyCallbacks callbacks,StudyCallbacks.ResultListener listener){
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<StudyMaterialResponse> call, Response<StudyMaterialResponse> response) {
        StudyMaterialResponse materialResponse = response.body();
        // Retrofit's body() is null for non-2xx responses, so HTTP errors also reach the else
        // branch.
        if (materialResponse!=null && materialResponse.getStatus()){
            ((StudyMaterials) listener).onMaterialsLoaded(materialResponse);
        }else {
            ((StudyMaterials) listener).finish();
            ((StudyMaterials) listener).startActivity(new Intent((StudyMaterials) listener, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<StudyMaterialResponse> call, Throwable throwable) {
        ((StudyMaterials) listener).finish();
        ((StudyMaterials) listener).startActivity(new Intent((StudyMaterials) listener, ConnectionFail.class));
    }
}
