/*
 * Shows a popup menu anchored to a material row's more button. When the menu3 item is chosen, it
 * opens ExamPopup with that row's material id and type 6. The row position is fixed when the
 * listener is built, and the id is read from the adapter's list on each tap.
 */
package app.study.material;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.R;

public class MoreMenuClickListener implements View.OnClickListener {

    public final StudyMaterialAdapter adapter;
    public final int position;
    public final ImageButton moreButton;

    public MoreMenuClickListener(StudyMaterialAdapter adapter, int position, ImageButton moreButton) {
        this.adapter = adapter;
        this.position = position;
        this.moreButton = moreButton;
    }

    @Override
    public void onClick(View view) {
        // Read before the menu is built, so the inner listener captures this id and does not look
        // at the list again when an item is picked.
        int id = adapter.materials.get(position).getId();
        PopupMenu popup = new PopupMenu(adapter.context, moreButton);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu3) {
                    adapter.context.startActivity(new Intent(adapter.context, ExamPopup.class)
                            .putExtra("con_id", id).putExtra("type", 6));
                }
                return false;
            }
        });
        popup.show();
    }
}
