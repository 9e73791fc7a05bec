package app.main.core.home.scert;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.SCERT.SCERT_3;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The SCERT subjects of a class. A subject opens its chapters in SCERT_3; ChapterAdapter
 * overrides open() for the chapter list.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    public ArrayList<SubjectsResult> items;
    public final Context context;
    public final int cls, type;

    public SubjectAdapter(ArrayList<SubjectsResult> items, Context context, int cls, int type) {
        this.items = items;
        this.context = context;
        this.cls = cls;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectsResult subject = items.get(position);
        holder.name.setText(subject.getSub_name());
        Picasso.get().load("https://coursehub.example/my/uploads/subject/crop/" + subject.getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(view -> context.startActivity(open(subject)
                .putExtra("sub_id", subject.getSub_id()).putExtra("cls", cls)));
    }

    /** The screen that a subject opens, with its own extras. */
    public Intent open(SubjectsResult subject) {
        return new Intent(context, SCERT_3.class).putExtra("sub_name", subject.getSub_name()).putExtra("type", type);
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
