package app.bookmark;

import android.view.View;

/**
 * This class implements the OnClickListener interface to handle click events for SCERT items.
 * It removes the item through the bookmark store without asking for confirmation.
 */
public class ScertItemClickListener implements View.OnClickListener {
    public final ScertAdapter adapter;
    /**
     * Captured from the record at bind time.
     */
    public final int itemId;

    /**
     * Constructor to initialize the ScertItemClickListener.
     *
     * @param adapter The ScertAdapter instance that contains the SCERT items.
     * @param itemId  The ID of the SCERT item that was clicked.
     */
    public ScertItemClickListener(ScertAdapter adapter, int itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    /**
     * Removes immediately, with no confirmation and no message. adapter.context must implement
     * BookmarkStore.HostActivity, or the cast throws ClassCastException. During bind, ScertAdapter
     * replaces this listener on the same button.
     */
    @Override
    public void onClick(View v) {
        // Remove the item through the BookmarkStore
        // Parameters: host activity, user, 1, and item ID
        adapter.bookmarkStore.removeBookmark(
                (BookmarkStore.HostActivity) adapter.context,
                adapter.userId,
                1,
                itemId
        );
    }
}
