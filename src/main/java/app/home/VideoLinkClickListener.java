/*
 * Opens the home response's video link in the YouTube app, or shows a toast when the link is null
 * or empty.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alsavia.pragathi.Model.HomeResponse;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;

public class VideoLinkClickListener implements View.OnClickListener {
    public final Pragathi_Home home;
    public final HomeResponse response;

    public VideoLinkClickListener(Pragathi_Home home, HomeResponse response) {
        this.home = home;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(response.getAllkerala_link())) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getAllkerala_link()));
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setPackage limits the view intent to the YouTube app, so that app must be installed
            // for startActivity to find a target.
            viewIntent.setPackage("com.google.android.youtube");
            home.startActivity(viewIntent);
        } else {
            Toast.makeText(home.getApplicationContext(), "Something wrong while loading the video", Toast.LENGTH_SHORT).show();
        }
    }
}
