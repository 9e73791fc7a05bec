/*
 * Opens the bookmark at the position captured at bind time, choosing the screen from the adapter's
 * type. Type 3 starts Capsule_4 and any other type starts PdfViewer. The bookmark is read from
 * adapter.items only when the row is tapped.
 */
package app.bookmark;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Capsule.Capsule_4;
import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.Model.Bm_List_Result;

/**
 * Opens a bookmarked capsule (type 3) to read, or a bookmarked note's PDF.
 */
public class BookmarkOpenClickListener implements View.OnClickListener {
    public final BookmarkAdapter adapter;
    public final int position;

    public BookmarkOpenClickListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bm_List_Result item = adapter.items.get(position);
        // Only the capsule screen receives "description". Both screens get "file_name" and
        // "heading", which are added on the next line.
        Intent intent = adapter.type == 3 ? new Intent(adapter.context, Capsule_4.class).putExtra("description", item.getDescription())
                : new Intent(adapter.context, PdfViewer.class);
        adapter.context.startActivity(intent.putExtra("file_name", item.getFile_name()).putExtra("heading", item.getHeading()));
    }
}
