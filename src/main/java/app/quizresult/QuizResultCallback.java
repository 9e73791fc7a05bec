/*
 * Receives the quiz result reply for DailyEventsNews. A good reply with a list fills that screen's
 * adapter, and a good reply with no list closes the screen and opens PageNotFound. A null body, a
 * false status or a network failure closes the screen and opens ConnectionFail. The helper
 * argument is not kept.
 */
package app.quizresult;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.DailyEvents.DailyEventsNews;
import com.alsavia.pragathi.Model.CA_Quest_Response;
import com.alsavia.pragathi.Model.CA_Quest_Result;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultCallback implements Callback<CA_Quest_Response> {

    public final QuizResultFetcher.Callback owner;

    public QuizResultCallback(QuizResultFetcher helper, QuizResultFetcher.Callback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<CA_Quest_Response> call, Response<CA_Quest_Response> response) {
        if(response.body() != null && response.body().isStatus()) {
            List<CA_Quest_Result> results = response.body().getCa_quest_results();
            // The owner must be a DailyEventsNews; otherwise this cast, and the ones below, throw
            // ClassCastException.
            DailyEventsNews news = (DailyEventsNews) owner;
            if (results != null) {
                QuizResultAdapter adapter = news.adapter;
                // This cast holds only when the parsed list is an ArrayList.
                adapter.results = (ArrayList<CA_Quest_Result>) results;
                // refresh the whole list
                adapter.notifyDataSetChanged();
            } else {
                // finish only marks the activity to close, so it can still start the next screen
                // right after.
                news.finish();
                news.startActivity(new Intent(news, PageNotFound.class));
            }
        } else {
            Activity activity = (DailyEventsNews) owner;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<CA_Quest_Response> call, Throwable ty) {
        Activity activity = (DailyEventsNews) owner;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
