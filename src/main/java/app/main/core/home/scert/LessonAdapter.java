/*
 * Binds each SCERT question's HTML heading and answer into a row with a bookmark button and a
 * report menu. Tapping the bookmark sends the update through ItemSelector with the screen as its
 * FlowContext. It then flips the item's status locally and redraws the row without waiting for the
 * server. LessonCallback replaces the items field whole when a page arrives.
 */
package app.main.core.home.scert;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.Model.SCERTResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import app.home.flow.ItemSelector;

/**
 * The SCERT questions of a page with their answers. The bookmark toggles (type 1) and the menu
 * reports the question.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {

    public ArrayList<SCERTResult> items;
    public final Context context;
    public final LessonPresenter.LessonView view;
    public final int userId;
    /**
     * One selector is shared by every row of this adapter.
     */
    public final ItemSelector helper = new ItemSelector();

    public LessonAdapter(ArrayList<SCERTResult> items, Context context, LessonPresenter.LessonView view, int userId) {
        this.items = items;
        this.context = context;
        this.view = view;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SCERTResult item = items.get(position);
        // Html.FROM_HTML_MODE_COMPACT requires API level 24 or later.
        holder.heading.setText(Html.fromHtml(item.getHeading(), Html.FROM_HTML_MODE_COMPACT));
        holder.description.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        // Status 1 shows the filled icon; any other value shows the empty one.
        holder.bookmark.setImageResource(item.getBookmark_status() == 1 ? R.drawable.bookmark_24 : R.drawable.bookmark_first_24);
        holder.bookmark.setOnClickListener(v -> {
            // The kind argument 1 is the same value that the report menu below receives for this
            // item.
            helper.updateBookmark(view, userId, 1, item.getId());
            // The status is flipped at once: for example, 0 becomes 1 and the row redraws filled
            // even if the request later fails.
            item.setBookmark_status(item.getBookmark_status() == 1 ? 0 : 1);
            // Uses the holder's current position rather than the bound one, which may have shifted
            // since binding.
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.more.setOnClickListener(v -> ExamPopup.showReportMenu(context, holder.more, item.getId(), 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.scert_4_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView heading, description;
        public ImageButton more, bookmark;

        public ViewHolder(View view) {
            super(view);
            heading = view.findViewById(R.id.text1);
            description = view.findViewById(R.id.text2);
            more = view.findViewById(R.id.more);
            bookmark = view.findViewById(R.id.bookmark);
        }
    }
}
