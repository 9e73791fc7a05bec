/*
 * Binds a list of achievement records to RecyclerView rows. onCreateViewHolder inflates a row, and
 * its holder looks up the four views once. onBindViewHolder then fills those views from the record
 * at that position and loads the photo through Picasso. The adapter keeps the list reference it
 * was given, so rows change only after the owner edits that list and calls a notify method.
 */
package app.core.main.home.achievements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.AchievementsResult;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The institute's achievers: photo, name, rank and exam.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {
    /**
     * Public so the home loader can clear and refill it in place; the reference itself never
     * changes.
     */
    public final ArrayList<AchievementsResult> items;
    public final Context context;

    public AchievementAdapter(ArrayList<AchievementsResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public AchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new AchievementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementViewHolder holder, int position) {
        AchievementsResult item = items.get(position);
        // The stored photo name is appended to a fixed uploads path; Picasso fetches the image
        // asynchronously and sets it on the ImageView.
        Picasso.get().load("https://media.example/my/uploads/achievements/" + item.getPhoto()).into(holder.photo);
        holder.name.setText(item.getName());
        // A rank of 3 shows as "Rank 3".
        holder.rank.setText("Rank " + item.getRank());
        holder.exam.setText(item.getExam());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AchievementViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name, rank, exam;

        public AchievementViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            rank = itemView.findViewById(R.id.rank);
            exam = itemView.findViewById(R.id.exam);
        }
    }
}
