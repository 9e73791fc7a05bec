package app.bookmark;

import android.content.Context;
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
 * BookmarkedQuestionAdapter is a RecyclerView adapter that manages and displays bookmarked questions.
 * It binds each question's data to the corresponding view holder and handles user interactions.
 */
public class BookmarkedQuestionAdapter extends RecyclerView.Adapter<BookmarkedQuestionAdapter.BookmarkedQuestionViewHolder> {

    public Context context;
    /**
     * Keeps the caller's list, not a copy. It must be non-null, because getItemCount calls size()
     * on it.
     */
    public ArrayList<Bm_List_Result> items;
    public BookmarkStore bookmarkStore = new BookmarkStore();
    public int userId;
    public int type; // Type of questions
    /**
     * Checked before isLdc by BookmarkRemoveClickListener, so it wins when both flags
     * are set. When both flags are false, removal falls back to bookmarkStore.
     */
    public boolean isPreliminary; // Removal goes through the API with the preliminary type
    public boolean isLdc; // Removal goes through the API with the PSC type
    /**
     * Passed separately from context and used directly for removal, so it need not be the same
     * object as context.
     */
    public BookmarkStore.HostActivity activity; // Host activity for interactions
    /**
     * Read only for LDC/LGS. type is read for the preliminary list and in the local branch.
     */
    public String pscType;

    /**
     * Constructor for BookmarkedQuestionAdapter.
     *
     * @param items           List of bookmarked questions to display.
     * @param context         The context in which the adapter is used.
     * @param userId        The user whose bookmarks these are.
     * @param type          The type of questions being displayed.
     * @param activity      The host activity for interactions.
     * @param isPreliminary Flag for removing through the preliminary API.
     * @param isLdc         Flag for removing through the LDC/LGS API.
     * @param pscType       The PSC type for LDC/LGS removals.
     */
    public BookmarkedQuestionAdapter(ArrayList<Bm_List_Result> items, Context context, int userId, int type, BookmarkStore.HostActivity activity, boolean isPreliminary, boolean isLdc, String pscType) {
        this.items = items;
        this.context = context;
        this.userId = userId;
        this.type = type;
        this.activity = activity;
        this.isPreliminary = isPreliminary;
        this.isLdc = isLdc;
        this.pscType = pscType;
    }

    @Override
    public int getItemCount() {
        return items.size(); // Return the number of items
    }

    @Override
    public void onBindViewHolder(BookmarkedQuestionViewHolder holder, int position) {
        Bm_List_Result currentItem = items.get(position); // Get the current item
        // Taken at bind time and handed to the remove listener as itemId. The listener also keeps
        // the record for the API branches.
        int id = currentItem.getId(); // Get item ID
        holder.bookmarkButton.setImageResource(R.drawable.bookmark_24); // Set bookmark icon

        // Set question text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The two-argument fromHtml exists only from API 24, so older devices take the
            // one-argument form.
            holder.questionText.setText(Html.fromHtml(currentItem.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionText.setText(Html.fromHtml(currentItem.getQuestion()));
        }
        // Set answer text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.answerText.setText(Html.fromHtml(currentItem.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.answerText.setText(Html.fromHtml(currentItem.getAnswer()));
        }

        // Set click listener for the item
        holder.itemView.setOnClickListener(new BookmarkItemClickListener(this, currentItem));
        // Set click listener for removing bookmark
        holder.bookmarkButton.setOnClickListener(new BookmarkRemoveClickListener(this, currentItem, id));
    }

    /**
     * Every row uses question_ans_4_item and viewType is ignored, so that layout must contain
     * every id the holder looks up.
     */
    @Override
    public BookmarkedQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View itemView = ViewFactory.inflate(parent, R.layout.question_ans_4_item, parent, false);
        return new BookmarkedQuestionViewHolder(itemView);
    }

    /**
     * ViewHolder class for holding view references of each bookmarked question item.
     */
    public class BookmarkedQuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText; // Text view for displaying the question
        public TextView answerText; // Text view for displaying the answer
        public ImageButton bookmarkButton; // Button for bookmarking

        /**
         * Constructor for BookmarkedQuestionViewHolder.
         *
         * @param itemView The view representing an individual item.
         */
        public BookmarkedQuestionViewHolder(View itemView) {
            super(itemView);
            // Initialize UI components
            questionText = itemView.findViewById(R.id.text1);
            answerText = itemView.findViewById(R.id.text2);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
