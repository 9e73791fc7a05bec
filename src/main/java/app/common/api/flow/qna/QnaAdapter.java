package app.common.api.flow.qna;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The subject grid of the question-and-answer screens. A subject opens its sub-subjects in
 * QuestionAnswer_3; SubjectQnaAdapter overrides open() for the sub-subject grid, the SCERT
 * SubjectAdapter open() and extras().
 */
public class QnaAdapter extends RecyclerView.Adapter<QnaAdapter.ViewHolder> {

    public ArrayList<SubjectsResult> items;
    public final Context context;
    public final int level, type;
    public final boolean isPreliminary, isLDC;
    public final String pscType;

    public QnaAdapter(ArrayList<SubjectsResult> items, Context context, int level, int type,
                      boolean isPreliminary, boolean isLDC, String pscType) {
        this.items = items;
        this.context = context;
        this.level = level;
        this.type = type;
        this.isPreliminary = isPreliminary;
        this.isLDC = isLDC;
        this.pscType = pscType;
    }

    @Override
    public int getItemCount() {
        return subjects().size();
    }

    /** The list that the rows show; the adapters that keep it under another field return that. */
    public ArrayList<SubjectsResult> subjects() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectsResult subject = subjects().get(position);
        holder.name.setText(subject.getSub_name());
        Picasso.get().load("https://coursehub.example/my/uploads/subject/crop/" + subject.getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(view -> context.startActivity(extras(open(subject), subject)));
    }

    /** The extras that every screen opened from the grid reads. */
    public Intent extras(Intent intent, SubjectsResult subject) {
        return intent.putExtra("sub_id", subject.getSub_id()).putExtra("level", level).putExtra("type", type)
                .putExtra("isPreliminary", isPreliminary).putExtra("isLDC", isLDC).putExtra("pscType", pscType);
    }

    /** The screen that a subject opens, with its own extras. */
    public Intent open(SubjectsResult subject) {
        return new Intent(context, QuestionAnswer_3.class).putExtra("sub_name", subject.getSub_name());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.new_sub_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.sub_name);
            icon = view.findViewById(R.id.icon);
        }
    }
}
