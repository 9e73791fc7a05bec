/*
 * When the row's menu button is tapped, opens a popup menu anchored to that button. Picking the
 * menu3 item starts ExamPopup with the note's id as con_id and the adapter's type.
 */
package app.notes;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.R;

public class NoteMenuListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int position;
    public final ImageButton menuButton;

    public NoteMenuListener(NotesAdapter adapter, int position, ImageButton menuButton) {
        this.adapter = adapter;
        this.position = position;
        this.menuButton = menuButton;
    }

    @Override
    public void onClick(View view) {

        // The id is read at tap time, so the menu item handler uses whichever note was at this
        // position when the button was pressed.
        final int notesId = adapter.notes.get(position).getNotes_id();
        PopupMenu popup;
        popup = new PopupMenu(adapter.context, menuButton);

        popup.inflate(R.menu.pop_up_questions);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.menu3) {
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", notesId);
                    intent.putExtra("type", adapter.type);
                    adapter.context.startActivity(intent);
                }
                // Returns false for every item, menu3 included, so the popup reports no item as
                // handled.
                return false;
            }
        });
        popup.show();
    }
}
