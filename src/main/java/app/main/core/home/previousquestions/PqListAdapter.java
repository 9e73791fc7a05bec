package app.main.core.home.previousquestions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.R;

import java.util.List;

/**
 * The grids of previous-question exams, years and districts: each row shows a name and opens the
 * next step with the choices made so far.
 */
public abstract class PqListAdapter<T> extends RecyclerView.Adapter<PqListAdapter.ViewHolder> {

    public final Context context;

    public PqListAdapter(Context context) {
        this.context = context;
    }

    /** The rows, under the field that the screen replaces. */
    public abstract List<T> items();

    public abstract String name(T item);

    /** The screen that a row opens. */
    public abstract Intent open(T item);

    @Override
    public int getItemCount() {
        return items().size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items().get(position);
        holder.name.setText(name(item));
        holder.itemView.setOnClickListener(view -> context.startActivity(open(item).putExtra("isPractice", isPractice())));
    }

    /** Practice mode (the exam-paper tile): the screen's "isPractice", handed on to each next step. */
    public boolean isPractice() {
        return ((Activity) context).getIntent().getBooleanExtra("isPractice", false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.study_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text1);
        }
    }
}
