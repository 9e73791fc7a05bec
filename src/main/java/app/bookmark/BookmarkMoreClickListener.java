package app.bookmark;

import android.view.View;
import android.widget.ImageButton;

import com.alsavia.pragathi.ExamPopup;

/**
 * The menu of a bookmarked note or capsule: menu3 reports it (ExamPopup with its type).
 */
public class BookmarkMoreClickListener implements View.OnClickListener {
    public final BookmarkAdapter adapter;
    public final int position;
    public final ImageButton menuButton;

    public BookmarkMoreClickListener(BookmarkAdapter adapter, int position, ImageButton menuButton) {
        this.adapter = adapter;
        this.position = position;
        this.menuButton = menuButton;
    }

    @Override
    public void onClick(View view) {
        ExamPopup.showReportMenu(adapter.context, menuButton, adapter.items.get(position).getId(), adapter.type);
    }
}
