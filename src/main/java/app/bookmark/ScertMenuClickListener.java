package app.bookmark;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.R;

/**
 * This class implements the OnClickListener interface to handle click events for the menu button
 * associated with SCERT items. When the menu button is clicked, it shows a popup menu with options.
 */
public class ScertMenuClickListener implements View.OnClickListener {
    public final ScertAdapter adapter;
    public final ImageButton button;
    /**
     * The position at bind time. The item is looked up only when menu3 is chosen, against the list
     * as it is then. If the list has shrunk without a rebind, get() throws
     * IndexOutOfBoundsException; if it has been reordered, another item's id is sent.
     */
    public final int position;

    /**
     * Constructor to initialize the ScertMenuClickListener.
     *
     * @param adapter  The ScertAdapter instance that contains the SCERT items.
     * @param button   The ImageButton that triggered the menu.
     * @param position The position of the SCERT item in the list.
     */
    public ScertMenuClickListener(ScertAdapter adapter, ImageButton button, int position) {
        this.adapter = adapter;
        this.button = button;
        this.position = position;
    }

    /**
     * Builds a new popup on every tap. Only menu3 does anything; every other item falls through to
     * the return.
     */
    @Override
    public void onClick(View v) {
        // Create a popup menu attached to the button that was clicked
        PopupMenu popupMenu = new PopupMenu(adapter.context, button);
        popupMenu.inflate(R.menu.pop_up_questions); // Inflate the menu resource for the popup

        // Set an item click listener for the menu items
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Check which menu item was clicked
                if (item.getItemId() == R.id.menu3) {
                    // Get the ID of the selected SCERT item from the adapter
                    int id = adapter.items.get(position).getId();
                    // Create an intent to move to the ExamPopup activity
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    intent.putExtra("con_id", id); // Pass the ID of the selected item
                    // The literal 1 matches the third argument the Scert listeners pass to
                    // removeBookmark. QuestionMenuClickListener sends 2 instead.
                    intent.putExtra("type", 1); // Pass a type identifier
                    adapter.context.startActivity(intent); // Start the ExamPopup activity
                }
                return false; // Return false to indicate that the event was not handled
            }
        });
        popupMenu.show(); // Show the popup menu
    }
}
