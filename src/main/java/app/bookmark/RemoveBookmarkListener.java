/*
 * Asks the user to confirm before a bookmarked video is removed. "No" closes the dialog with no
 * action. "Yes" passes the user id, the type 5 and the video id to the adapter's store.
 */
package app.bookmark;

import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.view.View;

public class RemoveBookmarkListener implements View.OnClickListener {

    public final VideoBookmarkAdapter adapter;
    public final int videoId;
    public final int userId;

    /**
     * The arguments come as user id then video id, which is the reverse of the field order, so
     * callers must not swap them.
     */
    public RemoveBookmarkListener(VideoBookmarkAdapter adapter, int userId, int videoId) {
        this.adapter = adapter;
        this.userId = userId;
        this.videoId = videoId;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Remove Item");
        builder.setMessage("Do you want to remove this from your bookmarked list ?");
        builder.setNegativeButton("No", null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // adapter.context must be a BookmarkStore.HostActivity or this cast throws. The list
                // tells the outcome once the server answers.
                adapter.store.removeBookmark(((BookmarkStore.HostActivity) adapter.context), userId, 5, videoId);
            }
        });
        builder.show();

    }
}
