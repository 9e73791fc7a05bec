/*
 * Binds note results to subjects_3_item rows in a RecyclerView. Each row shows a fixed notes
 * image, the heading, the description and a bookmark icon chosen by bookmark_status. Every bind
 * attaches three listeners built from this adapter and the row position: one for the bookmark
 * button, one for a tap on the whole row and one for the more button. The notes list is public,
 * and the loader grows it in place and then calls notifyDataSetChanged.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.flow.ItemSelector;

import com.alsavia.pragathi.Model.NotesResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {

    /**
     * getItemCount reads this list directly, so it must not be null, and changes to it show only
     * after a notify call.
     */
    public ArrayList<NotesResult> notes;
    public final Context context;
    public final int userId;

    public ItemSelector helper= new ItemSelector();

    public String sortOrder, filter;

    /** The content type that bookmarks and reports of these rows carry: 6 notes, 3 capsules. */
    public int type = 6;

    public NotesAdapter(ArrayList<NotesResult> notes, Context context, int userId) {

        this.notes = notes;
        this.context = context;
        this.userId= userId;
    }

    @NonNull
    @Override
    public NotesAdapter.NoteHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subjects_3_item,viewGroup,false);
        return new NotesAdapter.NoteHolder(itemView);
    }

    public class NoteHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public TextView heading,  description;
        public ImageButton moreButton, bookmarkButton;

        public NoteHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image1);
            heading=itemView.findViewById(R.id.text1);
            description =itemView.findViewById(R.id.text2);
            moreButton=itemView.findViewById(R.id.more);
            bookmarkButton=itemView.findViewById(R.id.bookmark);

        }


    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NotesAdapter.NoteHolder noteHolder, final int i) {
        noteHolder.image.setImageResource(R.drawable.notes_capsules);
        noteHolder.heading.setText(notes.get(i).getHeading());
        noteHolder.description.setText(notes.get(i).getDescription());


        int noteId=notes.get(i).getNotes_id();
        // The listeners get position i as it was at bind time. They see a new position only after
        // the row is bound again.
        final NotesResult notesResult = notes.get(i);

        // Setting a click listener for the bookmark button
        noteHolder.bookmarkButton.setOnClickListener(new NoteBookmarkListener(this, noteId, notesResult, i));

        // The icon is set on every bind so a recycled row never keeps another note's state. Status
        // 1 gives bookmark_24; any other value gives bookmark_first_24.
        if(notesResult.getBookmark_status()==1){
            noteHolder.bookmarkButton.setImageResource(R.drawable.bookmark_24);
        } else {
            noteHolder.bookmarkButton.setImageResource(R.drawable.bookmark_first_24);
        }
        // Setting a click listener for the whole item
        noteHolder.itemView.setOnClickListener(new NotePdfListener(this, i));

        noteHolder.moreButton.setOnClickListener(new NoteMenuListener(this, i, noteHolder.moreButton));


    }

}
