package app.bookmark;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Asks for confirmation before removing a bookmark. Nothing is removed unless the positive choice
 * is picked.
 */
public class RemoveBookmarkListener implements View.OnClickListener {

    public final BookmarkPage page;
    public final int bmStatus;
    public final int bookmarkId;

    public RemoveBookmarkListener(BookmarkPage page, int bookmarkId, int bmStatus) {
        this.page = page;
        this.bookmarkId = bookmarkId;
        this.bmStatus = bmStatus;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(page.context);
        builder.setTitle("Remove Item");
        builder.setMessage("Do you want to remove this from your bookmarked list ?");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // page.context must be a BookmarkStore.HostActivity or this cast throws. The list
                // tells the outcome once the server answers.
                page.store.removeBookmark(((BookmarkStore.HostActivity) page.context), bookmarkId, 5, bmStatus);
            }
        });
        builder.show();

    }
}
