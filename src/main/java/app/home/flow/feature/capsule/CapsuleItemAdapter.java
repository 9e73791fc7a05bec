package app.home.flow.feature.capsule;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.notes.NotesAdapter;

import com.alsavia.pragathi.Home.Capsule.Capsule_4;
import com.alsavia.pragathi.Model.NotesResult;

import java.util.ArrayList;

/**
 * The capsules of a subject, in the rows of the notes list (bookmark and report as type 3). A
 * capsule opens Capsule_4, which shows its text.
 */
public class CapsuleItemAdapter extends NotesAdapter {

    public CapsuleItemAdapter(ArrayList<NotesResult> capsules, Context context, int userId) {
        super(capsules, context, userId);
        type = 3;
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NotesResult capsule = notes.get(position);
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, Capsule_4.class)
                .putExtra("file_name", capsule.getFile_name()).putExtra("heading", capsule.getHeading())
                .putExtra("description", capsule.getDescription())));
    }
}
