package app.bookmark;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.PopupMenu;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.R;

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
        final int id = adapter.items.get(position).getId();
        PopupMenu popup = new PopupMenu(adapter.context, menuButton);
        popup.inflate(R.menu.pop_up_questions);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu3) {
                adapter.context.startActivity(new Intent(adapter.context, ExamPopup.class).putExtra("con_id", id).putExtra("type", adapter.type));
            }
            return false;
        });
        popup.show();
    }
}
