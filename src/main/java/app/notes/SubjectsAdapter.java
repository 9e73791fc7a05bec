/*
 * Shows each subject in a RecyclerView row with its name and a Picasso-loaded icon. It also holds
 * the mode flags, category type and QR code that SubjectClickListener reads to pick the next
 * screen. Every field is public and mutable: the listener writes the tapped subject's id, sub type
 * and name back into subId, subType and subjectName, so these hold the last tap rather than any
 * row's data.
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

public class SubjectsAdapter extends RecyclerView.Adapter {

    public ArrayList<SubjectsResult> subjects;
    public Context context;
    public int categoryType;
    public boolean isMaterial, isBank, isAudio, isQr, isPractice, isLearning;
    /**
     * These stay at 0 until a row is tapped, and subjectName stays null.
     */
    public int subId, subType;
    public String subjectName;
    /**
     * qrCode is read only when isQr is true.
     */
    public int materialType, qrCode;

    public SubjectsAdapter(ArrayList<SubjectsResult> subjects, Context context, int categoryType, boolean isMaterial, int mType, boolean isAudio, boolean isLearning, boolean isBank, boolean isPractice, boolean isQr, int qrCode) {
        this.subjects = subjects;
        this.context = context;
        this.categoryType = categoryType;
        this.isMaterial = isMaterial;
        this.materialType = mType;
        this.isAudio = isAudio;
        this.isLearning = isLearning;
        this.isBank = isBank;
        this.isPractice = isPractice;
        this.isQr = isQr;
        this.qrCode = qrCode;
    }

    // number of rows
    @Override
    public int getItemCount() {
        return subjects.size();
    }

    // fills a row with the subject's name and icon
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder aViewHolder = (SubjectViewHolder) holder;
        SubjectsResult subject = subjects.get(position);

        // The icon URL is a fixed upload path with the icon file name appended.
        aViewHolder.subjectNameView.setText(subjects.get(position).getSub_name());
        Picasso.get().load("https://coursehub.example/my/uploads/subject/crop/" + subjects.get(position).getIcon()).into(aViewHolder.iconView);


        // A fresh listener is made on every bind, so a recycled row drops the subject it showed
        // before.
        aViewHolder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    // inflates a row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the same new_sub_item layout as SubjectAltsAdapter, so both look up the
        // sub_name and icon ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(view);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectNameView;
        public ImageView iconView;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            subjectNameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
