package app.bookmark;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * This class implements the OnClickListener interface to handle click events for removing bookmarked items.
 * It shows a confirmation dialog and removes the bookmark upon confirmation.
 */
public class RemoveBookmarkClickListener implements View.OnClickListener {
    /**
     * Shares the adapter, so its context, store, user and type are read when Yes is pressed,
     * not when this listener is created.
     */
    public final BookmarkAdapter adapter;
    /**
     * Captured from the record at bind time and never re-read from the item list.
     */
    public final int itemId;

    /**
     * Constructor to initialize the RemoveBookmarkClickListener.
     *
     * @param adapter The BookmarkAdapter instance that contains the bookmark item.
     * @param itemId  The ID of the bookmark item to be removed.
     */
    public RemoveBookmarkClickListener(BookmarkAdapter adapter, int itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    /**
     * Builds a new dialog on every tap. No gets a null listener, so only Yes runs any code here.
     */
    @Override
    public void onClick(View v) {
        // Create a builder for the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Remove Item"); // Set dialog title
        builder.setMessage("Do you want to remove this from your bookmarked list ?"); // Set dialog message
        builder.setNegativeButton("No", null); // No action for negative button

        // Set positive button action
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remove the bookmark from the bookmark store
                adapter.bookmarkStore.removeBookmark((BookmarkStore.HostActivity) adapter.context, adapter.userId, adapter.type, itemId);
            }
        });

        // Show the dialog
        builder.show();
    }
}
