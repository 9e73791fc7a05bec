package app.bookmark;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import app.util.ViewFactory;

/**
 * ScertAdapter is a RecyclerView adapter that manages and displays SCERT items.
 * It binds each item's data to the corresponding view holder and handles user interactions such as
 * removing bookmarks, opening related answers and accessing additional options.
 */
public class ScertAdapter extends RecyclerView.Adapter<ScertAdapter.ScertViewHolder> {

    /**
     * Must implement BookmarkStore.HostActivity, because both bookmark listeners cast it on
     * removal. It is also used to start activities from the menu and description listeners.
     */
    public Context context; // The context in which the adapter is used
    /**
     * Keeps the caller's list, not a copy. It must be non-null, because getItemCount calls size()
     * on it.
     */
    public ArrayList<Bm_List_Result> items; // List of SCERT items to display
    public BookmarkStore bookmarkStore = new BookmarkStore(); // Instance of BookmarkStore to manage bookmarked items
    /**
     * Passed as the second removeBookmark argument. The third argument is always the literal 1.
     */
    public int userId;

    /**
     * Constructor for ScertAdapter.
     *
     * @param items   List of SCERT items to display.
     * @param context The context in which the adapter is used.
     * @param userId  The user whose bookmarks these are.
     */
    public ScertAdapter(ArrayList<Bm_List_Result> items, Context context, int userId) {
        this.items = items; // Initialize the items list
        this.context = context; // Store the context
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return items.size(); // Return the number of items
    }

    /**
     * Binds data to the view holder for each item in the list.
     *
     * @param holder The view holder representing a single item.
     * @param position The position of the item in the list.
     */
    @Override
    public void onBindViewHolder(ScertViewHolder holder, int position) {
        final Bm_List_Result currentItem = items.get(position); // Get the current item based on the position
        // Captured for the remove listeners. The menu listener gets the position instead and
        // resolves the item only when it is clicked.
        int itemId = currentItem.getId(); // Get the ID of the current item
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24); // Set the bookmark button icon

        // Set the heading text based on the SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument fromHtml exists only from API 24, so older devices take the
            // one-argument form.
            holder.headingText.setText(Html.fromHtml(items.get(position).getHeading(), Html.FROM_HTML_MODE_COMPACT)); // Use Html.fromHtml with flags for newer versions
        } else {
            holder.headingText.setText(Html.fromHtml(items.get(position).getHeading())); // Fallback for older versions
        }

        // Set the description text based on the SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.descriptionText.setText(Html.fromHtml(items.get(position).getDescription(), Html.FROM_HTML_MODE_COMPACT)); // Use Html.fromHtml with flags for newer versions
        } else {
            holder.descriptionText.setText(Html.fromHtml(items.get(position).getDescription())); // Fallback for older versions
        }

        // Set click listener on the bookmark button
        holder.bookmarkButton.setOnClickListener(new ScertItemClickListener(this, itemId));
        // Gets the position, not the record, so it reads adapter.items at click time.
        holder.moreButton.setOnClickListener(new ScertMenuClickListener(this, holder.moreButton, position)); // Set click listener for more options

        // Set another click listener for the bookmark button, replacing the previous one
        holder.bookmarkButton.setOnClickListener(new ScertBookmarkClickListener(this, itemId)); // Set click listener for bookmarking

        // Set click listener for the description text to handle additional actions
        holder.descriptionText.setOnClickListener(new ScertDescriptionClickListener(this, items.get(position).getDescription()));
    }

    /**
     * Inflates the layout for each item and returns a new instance of ScertViewHolder.
     *
     * @param parent The parent view group in which the new view holder will be added.
     * @param viewType The view type of the new view.
     * @return A new instance of ScertViewHolder.
     */
    @Override
    public ScertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View itemView = ViewFactory.inflate(parent, R.layout.scert_4_item, parent, false);
        // Every row uses scert_4_item and viewType is ignored, so that layout must contain every
        // id the holder looks up.
        return new ScertViewHolder(itemView); // Return a new ScertViewHolder instance
    }

    /**
     * ViewHolder class for holding view references of each SCERT item.
     */
    public class ScertViewHolder extends RecyclerView.ViewHolder {
        public TextView headingText; // Text view for displaying the item's heading
        public TextView descriptionText; // Text view for displaying the item's description
        public ImageButton moreButton; // Button for additional options
        public ImageButton bookmarkButton; // Button for bookmarking the item

        /**
         * Constructor for ScertViewHolder.
         *
         * @param itemView The view representing an individual item.
         */
        public ScertViewHolder(View itemView) {
            super(itemView);
            // Initialize UI components
            headingText = itemView.findViewById(R.id.text1); // Find the heading text view
            descriptionText = itemView.findViewById(R.id.text2); // Find the description text view
            moreButton = itemView.findViewById(R.id.more); // Find the more options button
            bookmarkButton = itemView.findViewById(R.id.bookmark); // Find the bookmark button
        }
    }
}
