/*
 * Lists bookmarked videos, one subjects_3_item row per entry of items. Each row shows the same
 * video icon and a filled bookmark icon. Binding attaches three listeners to each row: one for the
 * row tap, one for the overflow menu, and one for the bookmark button, which gets userId and the
 * video's id for removal. The fields id, subId, thumbnail, videoUrl, heading and description are
 * public and mutable, and nothing in this class writes them.
 */
package app.bookmark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewFactory;

import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

/**
 * The bookmarked videos (type 5): a row opens the video (BookmarkClickListener, which keeps the
 * opened video's fields here), its menu reports it and its bookmark button removes it.
 */
public class VideoBookmarkAdapter extends RecyclerView.Adapter<VideoBookmarkAdapter.VideoHolder> {

    public final Context context;
    public final ArrayList<Bm_List_Result> items;
    public final int userId;
    public BookmarkStore store = new BookmarkStore();
    /**
     * Left at 0 here and, with the strings below, at null until code outside this class assigns
     * them.
     */
    public int id, subId;
    public String thumbnail, videoUrl, heading, description;

    public VideoBookmarkAdapter(ArrayList<Bm_List_Result> items, Context context, int userId) {
        this.items = items;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        Bm_List_Result video = items.get(position);
        // The drawables are set again on every bind because a reused holder may come from another
        // position.
        holder.icon.setImageResource(R.drawable.ic_baseline_ondemand_video_36);
        holder.heading.setText(video.getHeading());
        holder.description.setText(video.getDescription());
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        // The trailing 1 is passed to BookmarkClickListener unchanged, with the bound video object
        // rather than its position.
        holder.itemView.setOnClickListener(new BookmarkClickListener(this, video, 1));
        holder.moreButton.setOnClickListener(new BookmarkMenuListener(this, video, holder.moreButton));
        // The removal listener captures the video's id now, not the position, so it still names
        // this video if the list later shifts.
        holder.bookmarkButton.setOnClickListener(new RemoveBookmarkListener(this, userId, video.getId()));
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(ViewFactory.inflate(parent, R.layout.subjects_3_item, parent, false));
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView heading, description;
        public ImageButton moreButton, bookmarkButton;

        public VideoHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image1);
            heading = itemView.findViewById(R.id.text1);
            description = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
