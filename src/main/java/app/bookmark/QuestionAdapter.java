package app.bookmark;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import app.util.ViewFactory;

/**
 * QuestionAdapter is a RecyclerView adapter that manages and displays questions.
 * It binds each question's data to the corresponding view holder and handles user interactions.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    /**
     * Must implement BookmarkStore.HostActivity, because QuestionBookmarkClickListener casts it on
     * removal. It is also used to start activities from the option and menu listeners.
     */
    public Context context;
    /**
     * Keeps the caller's list, not a copy. It must be non-null, because getItemCount calls size()
     * on it.
     */
    public ArrayList<Bm_List_Result> items;
    public BookmarkStore bookmarkStore = new BookmarkStore();
    /**
     * Passed to removeBookmark by QuestionBookmarkClickListener.
     */
    public int userId;

    /**
     * Constructor for QuestionAdapter.
     *
     * @param items   List of questions to display.
     * @param context The context in which the adapter is used.
     * @param userId  The user whose bookmarks these are.
     */
    public QuestionAdapter(ArrayList<Bm_List_Result> items, Context context, int userId) {
        this.items = items;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return items.size(); // Return the number of items
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // The number shown is position + 1, so the first row reads "1". It follows the list
        // position, not the record id.
        final Bm_List_Result result = items.get(position);

        // Set the question number
        holder.questionNumber.setText(String.valueOf(position + 1));

        // Get the ID and options from the result
        final int questionId = result.getId();
        final String optionOne = result.getOption1();
        final String optionTwo = result.getOption2();
        final String optionThree = result.getOption3();
        // The fourth slot shows this answer field itself, not a fourth option. Only option1 to
        // option3 are read from the record.
        final String correctAnswer = result.getAnswer();

        // Set a click listener for the bookmark button
        holder.bookmarkButton.setOnClickListener(new QuestionBookmarkClickListener(this, questionId));
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24); // Set bookmark icon

        // Set the question text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument fromHtml exists only from API 24, so older devices take the
            // one-argument form.
            holder.questionText.setText(Html.fromHtml(items.get(position).getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionText.setText(Html.fromHtml(items.get(position).getQuestion()));
        }

        // Set the options text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.optionOne.setText(Html.fromHtml(optionOne, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.optionOne.setText(Html.fromHtml(optionOne));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.optionTwo.setText(Html.fromHtml(optionTwo, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.optionTwo.setText(Html.fromHtml(optionTwo));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.optionThree.setText(Html.fromHtml(optionThree, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.optionThree.setText(Html.fromHtml(optionThree));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.optionFour.setText(Html.fromHtml(correctAnswer, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.optionFour.setText(Html.fromHtml(correctAnswer));
        }

        // Determine which option is correct and set click listeners
        String correctAnswerText = result.getAnswer();
        // Raw strings are compared with equals before any HTML parsing, so a difference in markup
        // or whitespace means no match. optionOne to optionThree must be non-null, or equals
        // throws. The first match wins when two options hold the same text. Only the matching
        // option gets a click listener, and that listener carries the answer text. A recycled
        // holder's listeners are cleared first, so no other option keeps an earlier row's answer.
        holder.optionOne.setOnClickListener(null);
        holder.optionTwo.setOnClickListener(null);
        holder.optionThree.setOnClickListener(null);
        holder.optionFour.setOnClickListener(null);
        if (optionOne.equals(correctAnswerText)) {
            // #1ba89f marks the matching option, and the others are black. Every branch sets all
            // four colors because recycled holders keep the colors from their previous row.
            holder.optionOne.setTextColor(Color.parseColor("#1ba89f")); // Set color for correct answer
            holder.optionTwo.setTextColor(Color.BLACK); // Reset other options' colors
            holder.optionThree.setTextColor(Color.BLACK);
            holder.optionFour.setTextColor(Color.BLACK);

            // Set click listeners for options
            holder.optionOne.setOnClickListener(new OptionOneClickListener(this, correctAnswerText));
        } else if (optionTwo.equals(correctAnswerText)) {
            holder.optionTwo.setTextColor(Color.parseColor("#1ba89f")); // Set color for correct answer
            holder.optionOne.setTextColor(Color.BLACK); // Reset other options' colors
            holder.optionThree.setTextColor(Color.BLACK);
            holder.optionFour.setTextColor(Color.BLACK);

            // Set click listeners for options
            holder.optionTwo.setOnClickListener(new OptionTwoClickListener(this, correctAnswerText));
        } else if (optionThree.equals(correctAnswerText)) {
            holder.optionThree.setTextColor(Color.parseColor("#1ba89f")); // Set color for correct answer
            holder.optionTwo.setTextColor(Color.BLACK); // Reset other options' colors
            holder.optionOne.setTextColor(Color.BLACK);
            holder.optionFour.setTextColor(Color.BLACK);

            // Set click listeners for options
            holder.optionThree.setOnClickListener(new OptionThreeClickListener(this, correctAnswerText));
        } else if (correctAnswer.equals(correctAnswerText)) {
            // This branch runs when none of the first three options match. Its test compares
            // getAnswer() with itself, so it holds for any non-null answer.
            holder.optionFour.setTextColor(Color.parseColor("#1ba89f")); // Set color for correct answer
            holder.optionTwo.setTextColor(Color.BLACK); // Reset other options' colors
            holder.optionThree.setTextColor(Color.BLACK);
            holder.optionOne.setTextColor(Color.BLACK);

            // Set click listeners for options
            holder.optionFour.setOnClickListener(new OptionFourClickListener(this, correctAnswerText));
        }

        // Set click listener for the more options button
        // The menu listener gets the record itself, so its id stays correct even if positions
        // shift.
        holder.moreButton.setOnClickListener(new QuestionMenuClickListener(this, result, holder.moreButton));
    }

    /**
     * Every row uses pq_qstns_item and viewType is ignored, so that layout must contain every id
     * the holder looks up.
     */
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View itemView = ViewFactory.inflate(parent, R.layout.pq_qstns_item, parent, false);
        return new QuestionViewHolder(itemView);
    }

    /**
     * ViewHolder class for holding view references of each question item.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        // UI components for displaying question data
        public TextView questionNumber; // Text for the question number
        public TextView questionText; // Text for the question
        public TextView optionOne; // Text for the first option
        public TextView optionTwo; // Text for the second option
        public TextView optionThree; // Text for the third option
        public TextView optionFour; // Text for the fourth option
        public ImageButton moreButton; // Button for additional options
        public ImageButton bookmarkButton; // Button for bookmarking

        /**
         * Constructor for QuestionViewHolder.
         *
         * @param itemView The view representing an individual item.
         */
        public QuestionViewHolder(View itemView) {
            super(itemView);
            // Initialize UI components
            questionNumber = itemView.findViewById(R.id.question_no);
            // findViewById returns null for a missing id, and the cast passes the null through, so
            // a missing view fails later at bind with NullPointerException.
            questionText = itemView.findViewById(R.id.question);
            optionOne = itemView.findViewById(R.id.option1);
            optionTwo = itemView.findViewById(R.id.option2);
            optionThree = itemView.findViewById(R.id.option3);
            optionFour = itemView.findViewById(R.id.option4);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
