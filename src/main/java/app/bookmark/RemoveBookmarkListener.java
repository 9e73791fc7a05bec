package app.bookmark;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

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
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(page.context);
        builder.a.d = "Remove Item";
        builder.a.f = "Do you want to remove this from your bookmarked list ?";
        builder.a.i = "No";
        builder.a.j = null;
        builder.a.g = "Yes";
        builder.a.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // page.context must be a BookmarkStore.HostActivity or this cast throws. The toast
                // shows straight after the call, without checking any result.
                page.store.removeBookmark(((BookmarkStore.HostActivity) page.context), bookmarkId, 5, bmStatus);
                Toast.makeText(page.context, "Removed Successfully", Toast.LENGTH_SHORT).show();
            }
        };
        builder.b();

    }
}
