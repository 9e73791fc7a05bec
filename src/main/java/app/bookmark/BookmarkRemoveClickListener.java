package app.bookmark;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.pragathi.Model.Bm_List_Result;

import app.remote.ApiClient;
import app.remote.ApiService;

/**
 * This class implements the OnClickListener interface to handle click events for removing bookmarked items.
 * When a bookmarked item is clicked, it shows a confirmation dialog and removes the bookmark upon confirmation.
 */
public class BookmarkRemoveClickListener implements View.OnClickListener {
    public final BookmarkedQuestionAdapter adapter;
    /**
     * Supplies the id and type for the two API branches. BookmarkedQuestionAdapter builds this
     * listener and itemId from the same record, so there itemId equals result.getId().
     */
    public final Bm_List_Result result;
    /**
     * Used only by the local-store branch.
     */
    public final int itemId;

    /**
     * Constructor to initialize the BookmarkRemoveClickListener.
     *
     * @param adapter The BookmarkedQuestionAdapter instance that manages the bookmarked questions.
     * @param result  The bookmarked question result.
     * @param itemId  The ID of the bookmarked item.
     */
    public BookmarkRemoveClickListener(BookmarkedQuestionAdapter adapter, Bm_List_Result result, int itemId) {
        this.adapter = adapter;
        this.result = result;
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
            // isPreliminary is tested first, so when both flags are true the preliminary request
            // is made and the PSC type is never sent. With both flags false, removal goes through the
            // local store using adapter.activity, not a cast of context.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // All values are read from the adapter and the record when Yes is pressed, not at
                // bind time.
                if (adapter.isPreliminary) {
                    ApiClient.getClient().create(ApiService.class).getPrelimsBookmarkItem("YOUR_API_KEY", adapter.userId, result.getType(), result.getId(), adapter.type).enqueue(new RemoveSavedItemCallback(adapter.bookmarkStore, adapter.activity));
                } else if (adapter.isLdc) {
                    ApiClient.getClient().create(ApiService.class).getFavoraritByLdc("YOUR_API_KEY", adapter.userId, result.getType(), result.getId(), adapter.pscType).enqueue(new RemoveSavedItemWithTokenCallback(adapter.bookmarkStore, adapter.activity));
                } else {
                    // Otherwise remove through the bookmark store
                    adapter.bookmarkStore.removeBookmark(adapter.activity, adapter.userId, adapter.type, itemId);
                }
                // The list shows "Removed Successfully" once the server confirms the removal
                // (HostActivity.onRemoved), and the error otherwise.
            }
        });

        // Show the dialog
        builder.show();
    }
}
