/*
 * Handles the reply to a wrong-answers request for a view that must be a WrongAnswers activity. A
 * reply with a true status and a non-null list puts the list into the activity's adapter,
 * refreshes it and hides the progress bar. A true status with a null list closes the screen and
 * opens PageNotFound. Every other outcome opens ConnectionFail instead.
 */
package app.practice.review;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.WrongAnswers;
import com.alsavia.pragathi.Model.WrongAns_Response;
import com.alsavia.pragathi.Model.WrongAns_Result;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;
import java.util.List;

public class WrongAnswersCallback implements Callback<WrongAns_Response> {
    /**
     * Every branch casts this to WrongAnswers, so any other WrongAnswersView implementation throws
     * ClassCastException.
     */
    public final WrongAnswersHost.WrongAnswersView view;
    public WrongAnswersCallback(WrongAnswersHost host, WrongAnswersHost.WrongAnswersView view){
        this.view=view;
    }
    @Override
    public void onResponse(@NonNull Call<WrongAns_Response> call, @NonNull Response<WrongAns_Response> response) {
        WrongAns_Response dr = response.body();

        // A null response.body(), a false status and the other callback path all finish the activity
        // and open ConnectionFail.
        if (dr != null) {

            if (dr.isStatus()) {
                List<WrongAns_Result> results = dr.getWrongAns_results();
                // The ArrayList cast holds only if the model returns an ArrayList; any other List
                // type throws ClassCastException here.
                if (results != null) {
                    ((WrongAnswers)view).answersAdapter.results = (ArrayList<WrongAns_Result>) results;
                    ((WrongAnswers)view).answersAdapter.notifyDataSetChanged();
                } else {
                    // A null list with a true status goes to PageNotFound rather than
                    // ConnectionFail, and the progress bar is then hidden on the closing activity.
                    WrongAnswers activity = (WrongAnswers) view;
                    activity.finish();
                    activity.startActivity(new Intent(activity, PageNotFound.class));
                }
                ((WrongAnswers)view).progressBar.setVisibility(View.GONE);
            } else {
                Activity activity = (WrongAnswers) view;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            Activity activity = (WrongAnswers) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    /**
     * A failed call gives the user the same ConnectionFail screen as a rejected reply.
     */
    @Override
    public void onFailure(@NonNull Call<WrongAns_Response> call, @NonNull Throwable error) {

        Activity activity = (WrongAnswers) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
