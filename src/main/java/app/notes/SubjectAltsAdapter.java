/*
 * Binds a list of subjects to RecyclerView rows, each showing the subject's name and an icon.
 * Picasso loads the icon from a fixed upload path plus the subject's icon file name. Each row gets
 * a SubjectAltClickListener that routes using the adapter's shared fields.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Like SubjectsAdapter but with no QR state. The flags and materialType are final (isAudio is set
 * by its screen), while subId, subType and subName are rewritten by SubjectAltClickListener.
 */
public class SubjectAltsAdapter extends RecyclerView.Adapter {
    /**
     * Not final, so a caller may replace the list. Since getItemCount and onBindViewHolder read it
     * on each call, a notify call after the swap is enough.
     */
    public ArrayList<SubjectsResult> subjects;
    public final Context context;
    public final boolean isMaterial, isBank, isLearning, isPractice;
    public boolean isAudio;
    public final int materialType;
    public int subId, subType;
    public int categoryType;
    public String subName;

    /**
     * isAudio is not a parameter, so it stays false until the screen sets it.
     */
    public SubjectAltsAdapter(ArrayList<SubjectsResult> subjects, Context context, int categoryType, boolean isMaterial, int mType, boolean isLearning, boolean isBank, boolean isPractice) {
        this.subjects = subjects;
        this.context = context;
        this.categoryType = categoryType;
        this.isMaterial = isMaterial;
        this.materialType = mType;
        this.isLearning = isLearning;
        this.isBank = isBank;
        this.isPractice = isPractice;
    }

    // number of rows
    @Override
    public int getItemCount() {
        return subjects.size();
    }

    // fills a row with the subject's name and icon
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectAltsAdapter.SubjectAltViewHolder aViewHolder = (SubjectAltsAdapter.SubjectAltViewHolder) holder;
        // The listener keeps this subject object, so a tap routes the subject shown at the row's
        // most recent bind.
        SubjectsResult subject = subjects.get(position);

        aViewHolder.subjectNameView.setText(subjects.get(position).getSub_name());
        // Picasso loads the image off the main thread and sets it on the row's ImageView when it
        // arrives.
        Picasso.get().load("https://coursehub.example/my/uploads/subject/crop/" + subjects.get(position).getIcon()).into(aViewHolder.iconView);

        aViewHolder.itemView.setOnClickListener(new SubjectAltClickListener(this, subject));
    }

    // inflates a row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectAltsAdapter.SubjectAltViewHolder(view);
    }

    public class SubjectAltViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectNameView;
        public ImageView iconView;

        public SubjectAltViewHolder(View itemView) {
            super(itemView);

            subjectNameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
