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

    public final BookmarkPage page;
    public final Bm_List_Result bookmark;
    public final int bmStatus;

    public BookmarkClickListener(BookmarkPage page, Bm_List_Result bookmark, int bmStatus) {
        this.page = page;
        this.bookmark = bookmark;
        this.bmStatus = bmStatus;
    }

    @Override
    public void onClick(View v) {
        // The fields are copied onto the page first and the extras are then read back from the
        // page, so the page and the intent always hold the same values.
        page.id = bookmark.getId();
        page.subId = bookmark.getSub_id();
        page.thumbnail = bookmark.getThumbnail();
        page.videoUrl = bookmark.getVideo_url();
        page.heading = bookmark.getHeading();
        page.description = bookmark.getDescription();

        Intent intent = new Intent(page.context, Videos2.class);
        intent.putExtra("id", page.id);
        intent.putExtra("sub_id", page.subId);
        intent.putExtra("thumbnail", page.thumbnail);
        intent.putExtra("video_url", page.videoUrl);
        intent.putExtra("heading", page.heading);
        intent.putExtra("description", page.description);
        intent.putExtra("bmStatus", bmStatus);
        page.context.startActivity(intent);
    }
}
