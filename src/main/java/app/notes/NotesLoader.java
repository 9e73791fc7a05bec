/*
 * Loads one page of a subject's notes through ApiService.getNotesByCourse and feeds the result to
 * a Subjects_3 screen. A successful response appends the notes to the screen's adapter and marks
 * the list complete when the page is short. It then clears the loading flag and hides the progress
 * bar. A missing list on the first load replaces the screen with PageNotFound. A false status, a
 * null body or a network failure replaces it with ConnectionFail.
 */
package app.notes;

import android.content.Intent;
import android.view.View;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Subjects.Subjects_3;
import com.alsavia.pragathi.Model.NotesResponse;
import com.alsavia.pragathi.Model.NotesResult;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesLoader {

    public interface LoadCallback{
    }

    /**
     * callback must be a Subjects_3 activity, since every response path casts it to that class.
     */
    public void loadNotes(final LoadCallback callback, int subId, int status, int page, int userId){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        apiService.getNotesByCourse("API_KEY_PLACEHOLDER", subId, page, status, userId, 1).enqueue(new Callback<NotesResponse>() {
            @Override
            public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response) {
                NotesResponse body = response.body();
                // A null body (an error status) is handled as a failed request.
                if(body!=null){
                    if(body.getStatus()){
                        List<NotesResult> notesResults = body.getNotesResults();
                        Subjects_3 activity=(Subjects_3)callback;
                        if(notesResults!=null){
                            // Fewer than a full page means there is nothing more to load
                            if(notesResults.size()<20){
                                // Example: a page of 12 notes sets allLoaded. A page of exactly 20
                                // leaves it false, so another page may be requested.
                                activity.allLoaded=true;
                            }
                            NotesAdapter adapter=activity.adapter;
                            // Appends rather than replaces, so earlier pages stay in the list. The
                            // cast assumes the converter returned an ArrayList.
                            adapter.notes.addAll((ArrayList<NotesResult>) notesResults);
                            adapter.notifyDataSetChanged();
                        } else if(activity.adapter.getItemCount()==0){
                            activity.finish();
                            activity.startActivity(new Intent(activity, PageNotFound.class));
                        } else {
                            activity.allLoaded=true;
                        }
                        // Runs after all three branches above, including the one that finishes the
                        // activity.
                        activity.loading=false;
                        activity.progressBar.setVisibility(View.GONE);
                    } else {
                        Subjects_3 activity=(Subjects_3)callback;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class));
                    }
                } else {
                    onFailure(call, new IllegalStateException(response.message()));
                }
            }

            @Override
            public void onFailure(Call<NotesResponse> call, Throwable t) {

                Subjects_3 activity=(Subjects_3)callback;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        });
    }


}
