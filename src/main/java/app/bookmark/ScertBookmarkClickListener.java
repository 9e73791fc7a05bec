package app.bookmark;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * This class implements the OnClickListener interface to handle click events for the bookmark button
 * associated with SCERT items. When the bookmark button is clicked, it shows a confirmation dialog
 * asking if the user wants to remove the item from their bookmarked list.
 */
public class ScertBookmarkClickListener implements View.OnClickListener {
    public final ScertAdapter adapter;
    /**
     * Captured from the record at bind time and never re-read from the list.
     */
    public final int itemId;

    /**
     * Constructor to initialize the ScertBookmarkClickListener.
     *
     * @param adapter The ScertAdapter instance that contains the SCERT items.
     * @param itemId  The ID of the SCERT item that was clicked.
     */
    public ScertBookmarkClickListener(ScertAdapter adapter, int itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    /**
     * Builds a new dialog on every tap. No gets a null listener, so only Yes runs any code here.
     * This is the listener left on the bookmark button after ScertAdapter binds a row.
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
            // On Yes, adapter.context must implement BookmarkStore.HostActivity, or the cast
            // throws ClassCastException. The literal 1 is also the "type" extra that
            // ScertMenuClickListener sends.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remove the item through the BookmarkStore
                adapter.bookmarkStore.removeBookmark((BookmarkStore.HostActivity) adapter.context, adapter.userId, 1, itemId);
            }
        });

        // Show the dialog
        builder.show();
    }
}
