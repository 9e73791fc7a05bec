package app.bookmark;

import android.view.View;

import com.alsavia.pragathi.Model.Bm_List_Result;

/**
 * This class represents a click listener for bookmarked questions.
 * A tap on the row does nothing.
 */
public class BookmarkItemClickListener implements View.OnClickListener {
    public final BookmarkedQuestionAdapter adapter;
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
    }
}
