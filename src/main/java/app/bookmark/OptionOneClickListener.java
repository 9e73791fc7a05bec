package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;

/**
 * This class implements the OnClickListener interface to handle click events for the first option.
 * It opens the RelatedAnswers activity with the answer.
 */
public class OptionOneClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    /**
     * The record's answer text. QuestionAdapter attaches this listener only when option one equals
     * the answer, so this is also option one's text.
     */
    public final String answer;

    /**
     * Constructor to initialize the OptionOneClickListener.
     *
     * @param adapter The QuestionAdapter instance that contains the options.
     * @param answer  The answer associated with the first option.
     */
    public OptionOneClickListener(QuestionAdapter adapter, String answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    /**
     * Starts a new RelatedAnswers screen on every tap, using adapter.context as-is with no intent
     * flags.
     */
    @Override
    public void onClick(View v) {
        // Create an Intent to start the RelatedAnswers activity
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer); // Pass the answer to the activity
        adapter.context.startActivity(intent); // Start the activity
    }
}
