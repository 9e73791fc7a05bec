/*
 * Binds WhatsNewModel updates to update_history_item rows showing title and date. The list is the
 * one UpdateHistoryPresenter appends each fetched page to before calling notifyDataSetChanged, so
 * it must stay the same instance for the adapter's life. Tapping a row starts UpdateDetails with
 * the whole update as the "details" extra.
 */
package app.sidemenu.history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.SideMenu.UpdateHistory.UpdateDetails;
import com.alsavia.pragathi.Model.WhatsNewModel;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

/**
 * Lists the updates by title and date. A row opens UpdateDetails with its update.
 */
public class UpdateHistoryAdapter extends RecyclerView.Adapter<UpdateHistoryAdapter.ViewHolder> {

    public final Context context;
    public final ArrayList<WhatsNewModel> updates;

    public UpdateHistoryAdapter(Context context, ArrayList<WhatsNewModel> updates) {
        this.context = context;
        this.updates = updates;
    }

    @Override
    public int getItemCount() {
        // updates must be non-null, since size is called on it directly.
        return updates.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        WhatsNewModel update = updates.get(pos);
        holder.title.setText(update.getTitle());
        holder.date.setText(update.getDate());
        // The lambda captures this row's update and is replaced on each bind, so a recycled holder
        // opens the update it now shows. The stored context starts the activity.
        holder.itemView.setOnClickListener(view ->
                context.startActivity(new Intent(context, UpdateDetails.class).putExtra("details", update)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context inflates the row rather than the parent's, so that context's theme
        // applies.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.update_history_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView date;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.dateTV);
        }
    }
}
