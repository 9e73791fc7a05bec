/*
 * Fills the QRIntro screen from the intro reply. The title, video count and question count go into
 * its text views, then the progress bar is hidden and the content is shown. A null body or a false
 * status is routed into onFailure, which closes the screen and opens ConnectionFail instead.
 */
package app.common.api.flow.qr;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QR.QRIntro;
import com.alsavia.pragathi.Model.QrIntroResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the book's title and its counts of videos and questions; a failed call opens ConnectionFail.
 */
public class IntroCallback implements Callback<QrIntroResponse> {

    public final QRIntro activity;

    /**
     * The presenter is not kept.
     */
    public IntroCallback(IntroPresenter presenter, QRIntro activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QrIntroResponse> call, Response<QrIntroResponse> response) {
        QrIntroResponse body = response.body();
        if (body == null || !body.getStatus()) {
            // Reusing onFailure gives both kinds of failure one exit. The exception only fills the
            // parameter; its message is never read.
            onFailure(call, new IllegalStateException(response.message()));
            return;
        }
        activity.titleTV.setText(body.getTitle());
        // String.valueOf turns the count into text; a bare int passed to setText would be read as
        // a string resource id.
        activity.videoCountTV.setText(String.valueOf(body.getVideoCount()));
        activity.qaCountTV.setText(String.valueOf(body.getQaCount()));
        activity.progressBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call<QrIntroResponse> call, Throwable error) {
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
