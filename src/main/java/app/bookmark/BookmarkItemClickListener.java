package app.bookmark;

import android.view.View;

import com.alsavia.pragathi.Model.Bm_List_Result;

import java.util.Objects;

/**
 * This class represents a click listener for bookmarked questions.
 * It reads the item's ID but performs no further action.
 */
public class BookmarkItemClickListener implements View.OnClickListener {
    public final BookmarkedQuestionAdapter adapter;
    /**
     * Must be non-null, because getId() is called on it on every click.
     */
    public final Bm_List_Result result;

    /**
     * Constructor to initialize the BookmarkItemClickListener.
     *
     * @param adapter The BookmarkedQuestionAdapter instance that manages the bookmarked questions.
     * @param result  The bookmarked question result.
     */
    public BookmarkItemClickListener(BookmarkedQuestionAdapter adapter, Bm_List_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws only if this listener was built with a null adapter. The id read
        // from result is not kept.
        BookmarkedQuestionAdapter adapter = this.adapter;
        // Get the ID of the bookmarked question
        result.getId();
        Objects.requireNonNull(adapter);
    }
}
