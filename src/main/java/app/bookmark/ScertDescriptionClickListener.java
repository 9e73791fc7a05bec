package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;

/**
 * This class implements the OnClickListener interface to handle click events for SCERT descriptions.
 * When a user clicks on a SCERT description, it opens the RelatedAnswers activity.
 */
public class ScertDescriptionClickListener implements View.OnClickListener {
    public final ScertAdapter adapter;
    public final String answer;

    /**
     * Constructor to initialize the ScertDescriptionClickListener.
     *
     * @param adapter The ScertAdapter instance that contains the SCERT items.
     * @param answer  The row's description, which is its answer.
     */
    public ScertDescriptionClickListener(ScertAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    /**
     * Opens the answers related to this row's answer.
     */
    @Override
    public void onClick(View v) {
        // Create an intent to move to the RelatedAnswers activity
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer);
        adapter.context.startActivity(intent); // Start the RelatedAnswers activity
    }
}
