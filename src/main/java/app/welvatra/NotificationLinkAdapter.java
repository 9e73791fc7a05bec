/*
 * Lists notification links by title, one row per LiveClassResult, and makes each whole row open
 * its link through NotificationLinkClickListener. Its list starts as the one the constructor gets,
 * and the row count always follows the size of whatever list is held.
 */
package app.welvatra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewFactory;

import com.alsavia.pragathi.Model.LiveClassResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationLinkAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * This field is not final, so WelvaTraCallback can replace the list after a response.
     */
    public List<LiveClassResult> welvaTra;

    public NotificationLinkAdapter(Context context, ArrayList<LiveClassResult> welvaTra) {
        this.context = context;
        this.welvaTra = welvaTra;
    }

    @Override
    public int getItemCount() {
        return welvaTra.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

        ViewHolder holder = (ViewHolder) viewHolder;
        LiveClassResult model = welvaTra.get(pos);
        holder.title.setText(model.getTitle());

        // A fresh listener is made on every bind, so a recycled row opens its current item's link,
        // not the one it showed earlier.
        holder.itemView.setOnClickListener(new NotificationLinkClickListener(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewFactory.inflate(parent, R.layout.notification_link_item, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text1);
        }
    }
}
