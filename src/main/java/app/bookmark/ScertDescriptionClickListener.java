package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;

import java.util.Objects;

/**
 * This class implements the OnClickListener interface to handle click events for SCERT descriptions.
 * When a user clicks on a SCERT description, it opens the RelatedAnswers activity.
 */
public class ScertDescriptionClickListener implements View.OnClickListener {
    public final ScertAdapter adapter;

    /**
     * Constructor to initialize the ScertDescriptionClickListener.
     *
     * @param adapter The ScertAdapter instance that contains the SCERT items.
     */
    public ScertDescriptionClickListener(ScertAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Behaves the same for every row, because no item data reaches the intent.
     */
    @Override
    public void onClick(View v) {
        // Create an intent to move to the RelatedAnswers activity
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        // The answer extra is always null here
        String str = null;
        Objects.requireNonNull(adapter);
        // A null String still stores the key, so hasExtra("answer") is true while
        // getStringExtra("answer") returns null.
        intent.putExtra("answer", str);
        adapter.context.startActivity(intent); // Start the RelatedAnswers activity
    }
}
