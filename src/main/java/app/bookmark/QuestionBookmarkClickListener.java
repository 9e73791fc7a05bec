package app.bookmark;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * This class implements the OnClickListener interface to handle click events for removing bookmarked questions.
 * It shows a confirmation dialog and removes the bookmark upon confirmation.
 */
public class QuestionBookmarkClickListener implements View.OnClickListener {
    /**
     * Shares the adapter, so its context, store and user are read when Yes is pressed, not at
     * construction.
     */
    public final QuestionAdapter adapter;
    /**
     * Captured from the record at bind time and never re-read from the list.
     */
    public final int questionId;

    /**
     * Constructor to initialize the QuestionBookmarkClickListener.
     *
     * @param adapter    The QuestionAdapter instance that contains the question.
     * @param questionId The ID of the question to be removed.
     */
    public QuestionBookmarkClickListener(QuestionAdapter adapter, int questionId) {
        this.adapter = adapter;
        this.questionId = questionId;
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
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remove the bookmark for the question
                adapter.bookmarkStore.removeBookmark((BookmarkStore.HostActivity) adapter.context, adapter.userId, 2, questionId);
            }
        });

        // Show the dialog
        builder.show();
    }
}
