/*
 * Shows a popup menu anchored to a bookmark row's menu button. Choosing the menu3 entry opens
 * ExamPopup with the bookmark's id and type 5, and this listener takes no action for any other
 * entry.
 */
package app.bookmark;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.R;

public class BookmarkMenuListener implements View.OnClickListener {

    public final VideoBookmarkAdapter adapter;
    public final Bm_List_Result bookmark;
    public final ImageButton menuButton;

    public BookmarkMenuListener(VideoBookmarkAdapter adapter, Bm_List_Result bookmark, ImageButton menuButton) {
        this.adapter = adapter;
        this.bookmark = bookmark;
        this.menuButton = menuButton;
    }

    @Override
    public void onClick(View v) {
        // The id is read when the menu button is clicked, and the item listener below captures
        // that value.
        final int id = bookmark.getId();
        PopupMenu popup = new PopupMenu(adapter.context, menuButton);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu3){

                    Intent i = new Intent(adapter.context, ExamPopup.class);
                    i.putExtra("con_id", id);
                    i.putExtra("type", 5);
                    adapter.context.startActivity(i);
                }
                // Returning false for every item, menu3 included, reports the click as not
                // consumed by this listener.
                return false;
            }
        });
        popup.show();
    }
}
