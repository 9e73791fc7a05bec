/*
 * Handles a tap on a note's bookmark control. It asks the adapter's helper to update the bookmark
 * for this note id, then flips that row's cached status and redraws the row, so the list shows the
 * change without reloading.
 */
package app.notes;

import android.view.View;

import com.alsavia.pragathi.Model.NotesResult;

import app.mobile.main.home.HomeFlow;

public class NoteBookmarkListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int noteId;
    public final NotesResult note;
    public final int position;

    public NoteBookmarkListener(NotesAdapter adapter, int noteId, NotesResult note, int position) {
        this.adapter = adapter;
        this.noteId = noteId;
        this.note = note;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.helper.updateBookmark((HomeFlow.FlowContext)adapter.context, adapter.userId, adapter.type, noteId);
        // The old status comes from the note kept since bind. A 0 becomes 1, and any other value
        // becomes 0.
        if(note.getBookmark_status() == 0) {
            adapter.notes.get(position).setBookmark_status(1);
        } else {
            adapter.notes.get(position).setBookmark_status(0);
        }
        // redraw the changed row
        adapter.notifyItemChanged(position);
    }
}
