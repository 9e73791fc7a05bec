package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Videos.Videos2;
import com.alsavia.pragathi.Model.Bm_List_Result;

/**
 * Opens the video screen for one bookmark. The bookmark's fields and this list's bookmark status
 * are passed on as extras.
 */
public class BookmarkClickListener implements View.OnClickListener {

    public final VideoBookmarkAdapter adapter;
    public final Bm_List_Result bookmark;
    public final int bmStatus;

    public BookmarkClickListener(VideoBookmarkAdapter adapter, Bm_List_Result bookmark, int bmStatus) {
        this.adapter = adapter;
        this.bookmark = bookmark;
        this.bmStatus = bmStatus;
    }

    @Override
    public void onClick(View v) {
        // The fields are copied onto the adapter first and the extras are then read back from the
        // adapter, so the adapter and the intent always hold the same values.
        adapter.id = bookmark.getId();
        adapter.subId = bookmark.getSub_id();
        adapter.thumbnail = bookmark.getThumbnail();
        adapter.videoUrl = bookmark.getVideo_url();
        adapter.heading = bookmark.getHeading();
        adapter.description = bookmark.getDescription();

        Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", adapter.id);
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("thumbnail", adapter.thumbnail);
        intent.putExtra("video_url", adapter.videoUrl);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);
        intent.putExtra("bmStatus", bmStatus);
        adapter.context.startActivity(intent);
    }
}
