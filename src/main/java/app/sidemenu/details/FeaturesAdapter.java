/*
 * Binds a list of feature strings to features_item rows, one string per row in the row's text1
 * view. The list is kept by reference, so the owner must call a notify method after changing it.
 */
package app.sidemenu.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.R;

import java.util.List;

/**
 * Lists the features of one update, a line each.
 */
public class FeaturesAdapter extends RecyclerView.Adapter<FeaturesAdapter.ViewHolder> {

    public final List<String> features;

    public FeaturesAdapter(List<String> features) {
        this.features = features;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty. Bind is only called for positions below this count, so it
        // never reads the null list.
        return features == null ? 0 : features.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.feature.setText(features.get(pos));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.features_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView feature;

        public ViewHolder(View view) {
            super(view);
            feature = view.findViewById(R.id.text1);
        }
    }
}
