package app.home.core.flow.videos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.Videos.Videos;
import com.alsavia.pragathi.Home.Videos.Videos2;
import com.alsavia.pragathi.Model.VideosResult;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.payment.PaymentAlertDialog;

/**
 * The videos of a subject. A video opens Videos2 for a paid user, the payment alert otherwise.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    public final ArrayList<VideosResult> items;
    public final Videos videos;
    public int itemCount;

    public VideosAdapter(ArrayList<VideosResult> items, Videos videos) {
        this.items = items;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideosResult video = items.get(position);
        holder.heading.setText(video.getHeading());
        Picasso.get().load("https://media.example/my/uploads/videos/" + video.getThumbnail()).into(holder.image);
        holder.itemView.setOnClickListener(view -> {
            SharedPreferences prefs = videos.getSharedPreferences("user_and_institute_id", 0);
            if (prefs.getInt("payment_status", 0) == 1) {
                videos.startActivity(new Intent(videos, Videos2.class).putExtra("id", video.getId())
                        .putExtra("sub_id", video.getSub_id()).putExtra("thumbnail", video.getThumbnail())
                        .putExtra("video_url", video.getVideo_url()).putExtra("heading", video.getHeading())
                        .putExtra("description", video.getDescription()));
            } else {
                new PaymentAlertDialog(videos, prefs.getString("insti_number", null)).show();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(videos).inflate(R.layout.video_class_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView heading;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            heading = view.findViewById(R.id.heading);
        }
    }
}
