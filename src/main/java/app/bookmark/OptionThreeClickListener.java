package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;

/**
 * This class handles click events for the third option.
 * When the user selects the third option, it navigates to the RelatedAnswers activity.
 */
public class OptionThreeClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter; // Reference to the adapter that manages the questions
    /**
     * Holds the record's answer text. QuestionAdapter attaches this listener only when option
     * three equals the answer, so the value is also option three's text.
     */
    public final String answer; // The answer corresponding to the third option

    /**
     * Constructor to initialize the OptionThreeClickListener.
     *
     * @param adapter The QuestionAdapter instance managing the questions.
     * @param answer  The answer associated with the third option.
     */
    public OptionThreeClickListener(QuestionAdapter adapter, String answer) {
        this.adapter = adapter; // Assign the adapter
        this.answer = answer;   // Assign the answer
    }

    /**
     * Starts a new RelatedAnswers screen on every tap, using adapter.context as-is with no intent
     * flags.
     */
    @Override
    public void onClick(View v) {
        // Create an intent to move to the RelatedAnswers activity
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer); // Pass the answer as an extra
        adapter.context.startActivity(intent); // Start the RelatedAnswers activity
    }
}
