/*
 * Displays InfoItem rows for InfoList screens. Each row shows the title in its first text and the
 * description in its second, with the date before it when there is one. items and onItem are
 * public fields the owner replaces directly; after replacing items the owner must call
 * notifyDataSetChanged, as InfoList.shown does.
 */
package app.sidemenu.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.InfoItem;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The rows of the plain lists: a title and its text (with the date when there is one). A row
 * opens what onItem does with it, if anything.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {

    public List<InfoItem> items = new ArrayList<>();
    public Consumer<InfoItem> onItem;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Two spaces separate date and description, so date "D" with description "text" shows "D
        // text".
        holder.text.setText(item.getDate() == null ? item.getDescription() : item.getDate() + "  " + item.getDescription());
        // The listener is set again on every bind because holders are recycled. A null onItem
        // clears it, so a recycled row never keeps an older item's click. onItem is read at bind
        // time, so set it before rows bind.
        holder.itemView.setOnClickListener(onItem == null ? null : view -> onItem.accept(item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, text;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text1);
            text = view.findViewById(R.id.text2);
        }
    }
}
