/*
 * RecyclerView adapter that shows one text row per study category and attaches a
 * CategoryClickListener to each row at bind time. The isMaterial and isLearning flags are not used
 * for display. The click listener reads them through its adapter reference to choose the next
 * screen and fill its intent.
 */
package app.study.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.StudyCategoryModel;
import com.alsavia.pragathi.R;

import java.util.List;

public class StudyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference as passed in; changes to this list appear only after the caller notifies
     * the adapter.
     */
    public List<StudyCategoryModel> categories;
    public Context context;
    public boolean isMaterial,isLearning;

    public StudyCategoryAdapter(List<StudyCategoryModel> categories, Context context, boolean isMaterial, boolean isLearning){
        this.categories=categories;
        this.context=context;
        this.isMaterial=isMaterial;
        this.isLearning=isLearning;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder
        // instances.
        CategoryViewHolder categoryViewHolder=(CategoryViewHolder) holder;
        StudyCategoryModel category=categories.get(position);
        categoryViewHolder.title.setText(category.getName());
        // A new listener is created on every bind, so a recycled row always routes by the category
        // it currently shows.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.study_item, parent, false);
        return new CategoryViewHolder(inflate);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        public TextView title;

        public CategoryViewHolder(View itemView){
            super(itemView);
            title=itemView.findViewById(R.id.text1);
        }
    }
}
