package app.study.material;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.Model.StudyMaterialResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same handling as the fetch callback; the listener must be a StudyMaterials activity or the casts
 * throw.
 */
public class StudyMaterialLoadCallback implements Callback<StudyMaterialResponse> {

    public final StudyCallbacks.ResultListener listener;

    public StudyMaterialLoadCallback(StudyCallbacks callbacks, StudyCallbacks.ResultListener listener){
        this.listener=listener;
    }


    @Override
    public void onResponse(Call<StudyMaterialResponse> call, Response<StudyMaterialResponse> response) {
        StudyMaterialResponse materialResponse = response.body();
        // Data arrives only on a non-null body with a true status; anything else closes the screen
        // and opens ConnectionFail.
        if (materialResponse!=null && materialResponse.getStatus()){
            ((StudyMaterials) listener).onMaterialsLoaded(materialResponse);
        }else {
            ((StudyMaterials) listener).finish();
            ((StudyMaterials) listener).startActivity(new Intent((StudyMaterials) listener, ConnectionFail.class));
        }
    }

    /**
     * A failed call closes the screen and opens ConnectionFail.
     */
    @Override
    public void onFailure(Call<StudyMaterialResponse> call, Throwable throwable) {
        ((StudyMaterials) listener).finish();
        ((StudyMaterials) listener).startActivity(new Intent((StudyMaterials) listener, ConnectionFail.class));
    }
}
