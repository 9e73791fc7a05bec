/*
 * Shows a list of current-affair items, each row with an image, a heading and a short date. Each
 * row gets a click listener that opens the item or asks for payment. The public eventId, heading,
 * description and imageUrl fields are written by CurrentAffairClickListener just before it opens
 * an item, so they hold whichever item was opened last.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.HomeCurrentAffairResult;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CurrentAffairAdapter extends RecyclerView.Adapter {
    /**
     * Backs every row and the item count; the position given to each click listener is an index
     * into this list.
     */
    public ArrayList<HomeCurrentAffairResult> items;
    public final Context context;
    public int eventId;
    public String heading;
    public String description;
    public String imageUrl;

    public CurrentAffairAdapter(ArrayList<HomeCurrentAffairResult> result, Context ctx, String categoryName) {
        this.items = result;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pragathi_ca_item, parent, false);
        return new CurrentAffairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CurrentAffairViewHolder viewHolder = (CurrentAffairViewHolder)holder;
        HomeCurrentAffairResult item = items.get(position);
        // The item's image file name is appended to a fixed upload path, and Picasso loads it
        // asynchronously into the row's image view.
        Picasso.get().load("https://media.example/my/uploads/current_affair/" + item.getImage()).into(viewHolder.imageView, null);
        // Clipping to the outline trims the image to the shape of its view's outline.
        viewHolder.imageView.setClipToOutline(true);
        viewHolder.headingView.setText(items.get(position).getHeading());
        String eventDate = item.getDate();
        // Turns a year-month-day string into day plus short month name. No locale is given, so the
        // month name follows the device locale. A date in another form is shown as it came.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM");
        Date date = null;
        try {
            date = originalFormat.parse(eventDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = date != null ? targetFormat.format(date) : eventDate;
        viewHolder.dateView.setText(formattedDate);
        // The listener gets the same date text the row shows, which it passes on as the time
        // extra.
        viewHolder.itemView.setOnClickListener(new CurrentAffairClickListener(this, position, formattedDate));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner holder that looks up the three row views once, so binding does not search
     * the layout again.
     */
    public class CurrentAffairViewHolder extends RecyclerView.ViewHolder{
        public TextView headingView;
        public ImageView imageView;
        public TextView dateView;

        public CurrentAffairViewHolder(View itemView){
            super(itemView);
            headingView = itemView.findViewById(R.id.heading);
            imageView = itemView.findViewById(R.id.image);
            dateView = itemView.findViewById(R.id.date);

        }
    }

}
