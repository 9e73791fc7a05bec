/*
 * Opens a screen when an announcement row is tapped. A row with a non-empty video URL starts the
 * video player activity with its URL, title and description. Any other row starts the announcement
 * details activity with all of its fields as extras. Activities are started through the adapter's
 * context, and the item is read from the adapter's list at the position captured when the row was
 * bound.
 */
package app.announcements.adapter;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Announcements.AnnouncementDetails;
import com.alsavia.pragathi.Home.Videos.CommonVideoPlayer;
import com.alsavia.pragathi.Model.AnnouncementsResult;

public class AnnouncementClickListener implements View.OnClickListener {
    public final AnnouncementsAdapter adapter;
    public final int position;
    public final AnnouncementsResult announcement;

    public AnnouncementClickListener(AnnouncementsAdapter adapter, int position, AnnouncementsResult announcement) {
        this.adapter = adapter;
        this.position = position;
        this.announcement = announcement;
    }

    @Override
    public void onClick(View view) {
        // Extras are read from the adapter's list at the bound position, while the branch below
        // tests the announcement object captured at bind time.
        AnnouncementsResult item = adapter.announcements.get(position);

        // A null or an empty video URL both lead to the details screen, so the details screen can
        // receive a null or empty "videoUrl" extra.
        if (announcement.getVideo_url() != null && !announcement.getVideo_url().isEmpty()) {
            Intent videoIntent = new Intent(adapter.context, CommonVideoPlayer.class);
            videoIntent.putExtra("video_url", item.getVideo_url());
            videoIntent.putExtra("heading", item.getTitle());
            videoIntent.putExtra("description", item.getDescription());
            adapter.context.startActivity(videoIntent);
        } else {
            Intent intent = new Intent(adapter.context, AnnouncementDetails.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("description", item.getDescription());
            intent.putExtra("image", item.getImage());
            intent.putExtra("author", item.getAuthor());
            intent.putExtra("audioUrl", item.getAudio());
            intent.putExtra("videoUrl", item.getVideo_url());
            adapter.context.startActivity(intent);
        }
    }
}
