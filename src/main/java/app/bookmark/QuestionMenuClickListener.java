package app.bookmark;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.R;

/**
 * This class handles click events for the menu associated with a question.
 * It shows a popup menu with options, and when a menu item is selected,
 * it starts a new activity related to the question.
 */
public class QuestionMenuClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    /**
     * The record captured at bind time. Its id is read on each click, so the id follows this
     * record, not the current list position.
     */
    public final Bm_List_Result result;
    public final ImageButton button;

    /**
     * Constructor to initialize the QuestionMenuClickListener.
     *
     * @param adapter The QuestionAdapter instance that contains the question.
     * @param result  The question result containing the ID.
     * @param button  The ImageButton that triggers the menu.
     */
    public QuestionMenuClickListener(QuestionAdapter adapter, Bm_List_Result result, ImageButton button) {
        this.adapter = adapter;
        this.result = result;
        this.button = button;
    }

    /**
     * Builds a new popup on every tap. Only menu3 does anything; every other item falls through to
     * the return.
     */
    @Override
    public void onClick(View v) {
        // Get the ID of the question result
        final int id = result.getId();
        // Create a popup menu for the question options
        PopupMenu popupMenu = new PopupMenu(adapter.context, button);
        popupMenu.inflate(R.menu.pop_up_questions); // Inflate the menu resource

        // Set an item click listener for the menu items
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Check which menu item was selected
                if (item.getItemId() == R.id.menu3) {
                    // Open the ExamPopup activity for the selected question
                    Intent intent = new Intent(adapter.context, ExamPopup.class);
                    // Both extras are ints. type is the literal 2, the same number
                    // QuestionBookmarkClickListener passes to removeBookmark;
                    // ScertMenuClickListener sends 1 instead.
                    intent.putExtra("con_id", id); // Pass the question ID
                    intent.putExtra("type", 2); // Pass the type
                    adapter.context.startActivity(intent); // Start the activity
                }
                // Returned even after menu3 has started the activity.
                return false; // Return false to indicate that the click was not handled
            }
        });
        popupMenu.show(); // Show the popup menu
    }
}
