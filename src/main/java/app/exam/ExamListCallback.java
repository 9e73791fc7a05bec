/*
 * Handles the Retrofit response for today's exam list on the TodayExamList screen. A successful
 * response that carries a list hides the progress bar and hands the list to the screen's adapter.
 * A successful response without a list replaces the screen with PageNotFound. A false status, a
 * null body or a network failure replaces it with ConnectionFail.
 */
package app.exam;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.TodayExamList;
import com.alsavia.pragathi.Model.TExamListResponse;
import com.alsavia.pragathi.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamListCallback implements Callback<TExamListResponse>{

    public final ExamCallbacks.ExamListView listener;

    public ExamListCallback(ExamCallbacks callback, ExamCallbacks.ExamListView listener){
        this.listener=listener;
    }

    @Override
    public void onResponse(Call<TExamListResponse> call, Response<TExamListResponse> response) {
        TExamListResponse body = response.body();
        // A null body (an error status) is handled as a failed request.
        if(body!=null){
            if(body.isStatus()){
                List<com.alsavia.pragathi.Model.TodayExamList> exams = body.gettExamListResults();
                // The listener must be a TodayExamList activity, or this cast throws
                // ClassCastException.
                TodayExamList activity=(TodayExamList)listener;
                activity.progressBar.setVisibility(View.GONE);
                if(exams!=null){
                    TodayExamAdapter adapter=activity.adapter;
                    // The adapter now refers to the response's own list, replacing whatever it
                    // showed before.
                    adapter.exams=exams;
                    adapter.notifyDataSetChanged();
                } else {
                    // finish() only schedules the close, so this activity can still start the next
                    // screen afterwards.
                    activity.finish();
                    activity.startActivity(new Intent(activity, PageNotFound.class));
                }
            } else {
                TodayExamList activity=(TodayExamList)listener;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            onFailure(call, new IllegalStateException(response.message()));
        }
    }

    @Override
    public void onFailure(Call<TExamListResponse> call, Throwable t) {

        TodayExamList activity=(TodayExamList)listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
