package app.bookmark;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import app.util.ViewFactory;

/**
 * BookmarkAdapter is a RecyclerView adapter that manages and displays bookmarked items.
 * It binds each bookmark item's data to the corresponding view holder and handles user interactions.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    /**
     * Must implement BookmarkStore.HostActivity, because RemoveBookmarkClickListener casts it when
     * removal is confirmed.
     */
    public Context context;
    /**
     * Keeps the caller's list, not a copy. It must be non-null, because getItemCount calls size()
     * on it.
     */
    public ArrayList<Bm_List_Result> items;
    public BookmarkStore bookmarkStore = new BookmarkStore();
    public int type; // Type of bookmark
    /**
     * RemoveBookmarkClickListener passes this to removeBookmark ahead of type.
     */
    public int userId;
    public String filterText;
    public String sortOrder;

    /**
     * Constructor for BookmarkAdapter.
     *
     * @param items      List of bookmarked items to display.
     * @param context    The context in which the adapter is used.
     * @param userId     The user whose bookmarks these are.
     * @param type       The type of the bookmarks.
     */
    public BookmarkAdapter(ArrayList<Bm_List_Result> items, Context context, int userId, int type) {
        this.items = items;
        this.context = context;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size(); // Return the number of items
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, final int position) {
        // Every row gets the same icon, whatever the item holds.
        holder.icon.setImageResource(R.drawable.notes_capsules); // Set icon

        // Set heading and description from the item
        holder.heading.setText(items.get(position).getHeading());
        holder.description.setText(items.get(position).getDescription());

        // Set bookmark button icon
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        // Runs on every bind, including rebinds while scrolling, and logs at error level.
        Log.e("TAG", "onBindViewHolder: heading: " + items.get(position).getHeading() + "  desc: " + items.get(position).getDescription());

        // Captured for the remove listener. The open and more listeners get the position instead.
        final int id = items.get(position).getId(); // Get item ID

        // Set click listener for the item
        holder.itemView.setOnClickListener(new BookmarkOpenClickListener(this, position));

        // Set click listener for the more options button
        holder.moreButton.setOnClickListener(new BookmarkMoreClickListener(this, position, holder.moreButton));

        // Set click listener for removing the bookmark
        holder.bookmarkButton.setOnClickListener(new RemoveBookmarkClickListener(this, id));
    }

    /**
     * Every row uses subjects_3_item and viewType is ignored, so that layout must contain every id
     * the holder looks up.
     */
    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View itemView = ViewFactory.inflate(parent, R.layout.subjects_3_item, parent, false);
        return new BookmarkViewHolder(itemView);
    }

    /**
     * ViewHolder class for holding view references of each item.
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder {

        // UI components for displaying item data
        public ImageView icon; // Image icon for the item
        public TextView heading; // Heading text for the item
        public TextView description; // Description text for the item
        public ImageButton moreButton; // Button for additional options
        public ImageButton bookmarkButton; // Button for bookmarking

        /**
         * Constructor for BookmarkViewHolder.
         *
         * @param itemView The view representing an individual item.
         */
        public BookmarkViewHolder(View itemView) {
            super(itemView);
            // Initialize UI components
            icon = itemView.findViewById(R.id.image1);
            heading = itemView.findViewById(R.id.text1);
            description = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
