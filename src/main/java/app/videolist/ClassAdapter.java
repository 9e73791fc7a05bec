/*
 * Shows a list of class entries, each as a heading and a thumbnail loaded over the network with
 * Picasso. The thumbnail folder depends on the adapter's type and audio flag. Each row gets its
 * own VideoClickListener, which reads the same context, type and audio flag from this adapter when
 * the row is tapped.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.alsavia.pragathi.Model.Class_Model;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list fragment appends each loaded page straight into this list and then calls
     * notifyDataSetChanged, so the adapter has no add method.
     */
    public final List<Class_Model> items;
    public final boolean isAudio;
    public int type;

    public ClassAdapter(Context context, ArrayList<Class_Model> items, boolean isAudio, int type) {
        this.context = context;
        this.items = items;
        this.isAudio = isAudio;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is ignored and every row inflates the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_class_item, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder viewHolder = (ClassViewHolder) holder;
        Class_Model model = items.get(position);
        viewHolder.heading.setText(model.getHeading());
        // The folder is chosen in order: type 22 always picks "book_videos/", even for audio. For
        // example, type 5 with isAudio true and thumb "a.jpg" ends in "audio/crop/a.jpg".
        Picasso.get().load(
                new StringBuilder("https://media.example/my/uploads/")
                        .append(type == 22 ? "book_videos/" : isAudio ? "audio/crop/" : "videos/")
                        .append(items.get(position).getThumb())
                        .toString())
                .into(viewHolder.thumbnail, null);
        // A new listener is made on each bind, so a recycled row always opens the model now at its
        // position.
        viewHolder.itemView.setOnClickListener(new VideoClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView heading;

        public ClassViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            heading = view.findViewById(R.id.heading);
        }
    }
}
