/*
 * Opens a live class's link in whichever app handles ACTION_VIEW, started from the adapter's
 * context; the adapter is used only for that context.
 */
package app.liveclass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alsavia.pragathi.Model.LiveClassResult;

public class JoinClickListener implements View.OnClickListener {
    public final LiveClassAdapter adapter;
    public final LiveClassResult result;

    public JoinClickListener(LiveClassAdapter adapter, LiveClassResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        String prefix = "";

        if (result.getLink() != null && !result.getLink().startsWith("http://") && !result.getLink().startsWith("https://")) {
            prefix = "https://";
        }

        if (result.getLink() != null) {
            String url = prefix + result.getLink();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            adapter.context.startActivity(intent);
        }
    }
}
