/*
 * Shows announcements in a RecyclerView list, one inflated row per entry. Each row gets a circular
 * thumbnail loaded with Picasso, the title and description text, and a video icon that is shown
 * only when the entry has a video URL. Each bind also attaches a fresh AnnouncementClickListener
 * that reads back this adapter's context and list to decide which screen to open.
 */
package app.announcements.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.pragathi.Model.AnnouncementsResult;
import com.alsavia.pragathi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AnnouncementsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Public and non-final, so click listeners read whatever list is assigned here when a row is
     * tapped, not the list that existed at bind time.
     */
    public ArrayList<AnnouncementsResult> announcements;

    public AnnouncementsAdapter(ArrayList<AnnouncementsResult> news, Context ctx) {
        announcements = news;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        AnnouncementViewHolder vh = (AnnouncementViewHolder) holder;
        AnnouncementsResult data = announcements.get(pos);

        // The URL is the fixed uploads path plus the raw image name. A null name concatenates as
        // the text "null", and the null callback means load results are not reported.
        Picasso.get().load("https://media.example/my/uploads/news/" + data.getImage()).into(vh.thumbnail, null);

        vh.titleText.setText(data.getTitle());
        vh.descriptionText.setText(data.getDescription());

        // Visibility is set in both branches because recycled view holders keep the previous row's
        // icon state.
        if (data.getVideo_url() != null && !data.getVideo_url().isEmpty()) {
            vh.videoIcon.setVisibility(View.VISIBLE);
        } else {
            vh.videoIcon.setVisibility(View.GONE);
        }

        // A new listener is created on every bind, capturing this row's position and item.
        vh.itemView.setOnClickListener(new AnnouncementClickListener(this, pos, data));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcements_item, parent, false);
        return new AnnouncementViewHolder(view);
    }

    /**
     * Looks up the row's views once, when the row is inflated, so that binding does not search the
     * view tree each time.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView thumbnail;
        public TextView titleText, descriptionText;
        public ImageView videoIcon;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(R.id.title);
            descriptionText = itemView.findViewById(R.id.description);
            videoIcon = itemView.findViewById(R.id.videoIcon);
        }
    }

}
