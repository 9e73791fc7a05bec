package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;

/**
 * This class handles the click event for the fourth option.
 * When the option is clicked, it triggers the opening of a new activity to show related answers.
 */
public class OptionFourClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter; // Reference to the QuestionAdapter
    /**
     * Holds the record's answer text. The fourth slot in QuestionAdapter shows the answer field
     * itself, so this value is exactly the text displayed in that slot.
     */
    public final String answer; // The answer corresponding to the fourth option

    /**
     * Constructor to initialize the OptionFourClickListener with the necessary parameters.
     *
     * @param adapter The QuestionAdapter instance that manages the questions.
     * @param answer  The answer associated with the fourth option.
     */
    public OptionFourClickListener(QuestionAdapter adapter, String answer) {
        this.adapter = adapter; // Assign the adapter
        this.answer = answer;   // Assign the answer
    }

    /**
     * Starts a new RelatedAnswers screen on every tap, using adapter.context as-is with no intent
     * flags.
     */
    @Override
    public void onClick(View v) {
        // Create an intent to start the RelatedAnswers activity
        Intent intent = new Intent(adapter.context, RelatedAnswers.class);
        intent.putExtra("answer", answer); // Pass the answer as an extra
        adapter.context.startActivity(intent); // Start the RelatedAnswers activity
    }
}
