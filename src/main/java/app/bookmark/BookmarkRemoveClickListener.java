package app.bookmark;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.pragathi.Model.Bm_List_Result;

import java.util.Objects;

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
        DialogInterface.OnClickListener negativeButtonClickListener = null;
        builder.setNegativeButton("No", negativeButtonClickListener); // No action for negative button

        // Set positive button action
        DialogInterface.OnClickListener positiveButtonOnClickListener = new DialogInterface.OnClickListener() {
            // isPrimaryMode is tested first, so when both flags are true the category-id request
            // is made and the token is never sent. With both flags false, removal goes through the
            // local store using adapter.activity, not a cast of context.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Check the mode of the adapter to determine how to remove the bookmark
                if (adapter.isPrimaryMode) {
                    // Remove through the API, passing the category ID
                    BookmarkStore store = adapter.bookmarkStore;
                    // All values are read from the adapter and the record when Yes is pressed, not
                    // at bind time.
                    BookmarkStore.HostActivity activity = adapter.activity;
                    int type = adapter.type;
                    int resultType = result.getType();
                    int id = result.getId();
                    int categoryId = adapter.categoryId;
                    // bookmarkStore is a public, non-final field. If it has been set to null, this
                    // throws before any request is built.
                    Objects.requireNonNull(store);
                    ApiClient.getClient().create(ApiService.class).getPrelimsBookmarkItem("YOUR_API_KEY", type, resultType, id, categoryId).enqueue(new RemoveSavedItemCallback(store, activity));
                } else if (adapter.isSecondaryMode) {
                    // Remove through the API, passing the token
                    BookmarkStore store = adapter.bookmarkStore;
                    BookmarkStore.HostActivity activity = adapter.activity;
                    int type = adapter.type;
                    int resultType = result.getType();
                    int id = result.getId();
                    // Only this branch reads adapter.token.
                    String token = adapter.token;
                    Objects.requireNonNull(store);
                    ApiClient.getClient().create(ApiService.class).getFavoraritByLdc("YOUR_API_KEY", type, resultType, id, token).enqueue(new RemoveSavedItemWithTokenCallback(store, activity));
                } else {
                    // Otherwise remove through the bookmark store
                    adapter.bookmarkStore.removeBookmark(adapter.activity, adapter.type, adapter.categoryId, itemId);
                }
                // The list shows "Removed Successfully" once the server confirms the removal
                // (HostActivity.onRemoved), and the error otherwise.
            }
        };
        builder.setPositiveButton("Yes", positiveButtonOnClickListener); // Set positive button action

        // Show the dialog
        builder.show();
    }
}
