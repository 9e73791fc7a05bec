/*
 * Binds news items to rows showing an image and a heading. The owner fills the shared list and
 * notifies the adapter. Tapping a row fires an ACTION_VIEW intent for its link only when the link
 * is non-null and non-empty, so rows without a link do nothing when tapped.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.HomeNews;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The news strip: a row opens its link in a browser.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    /**
     * Public so the home loader can clear and refill it in place before notifying.
     */
    public final ArrayList<HomeNews> items;
    public final Context context;

    public NewsAdapter(ArrayList<HomeNews> items, Context context, String source) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pragathi_ca_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        HomeNews item = items.get(position);
        // The image name is appended to a fixed news path and loaded asynchronously by Picasso.
        Picasso.get().load("https://media.example/my/uploads/news/" + item.getImage()).into(holder.image);
        holder.heading.setText(item.getTitle());
        // The listener is set on every bind because the lambda captures this row's item; a
        // recycled holder would otherwise open the previous item's link.
        holder.itemView.setOnClickListener(v -> {
            if (item.getLink() != null && !item.getLink().isEmpty()) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView heading;

        public NewsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            heading = itemView.findViewById(R.id.heading);
        }
    }
}
