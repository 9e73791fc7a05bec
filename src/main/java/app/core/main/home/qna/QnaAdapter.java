/*
 * Shows numbered question-and-answer rows, each with a bookmark button and a report menu. Binding
 * sets the bookmark icon from the question's status and attaches a click handler. The handler
 * picks one of three server calls, sends it through the shared ItemSelector, flips the local
 * status and redraws the row without waiting for the reply. preliType is read when the button is
 * clicked, not when the row is bound.
 */
package app.core.main.home.qna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.ExamPopup;
import com.alsavia.pragathi.Model.Bookmark_Response;
import com.alsavia.pragathi.Model.QnAResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

import app.home.flow.ItemSelector;
import app.remote.ApiClient;
import app.remote.ApiService;
import retrofit2.Call;

/**
 * Lists questions with their answers. QuestionAnswer_4 replaces or extends questions as pages
 * arrive. The bookmark toggles the question (type 4) in the bookmarks of its kind: preliminary
 * (preliType), LDC/LGS (pscType) or the questions; the menu reports it.
 */
public class QnaAdapter extends RecyclerView.Adapter<QnaAdapter.ViewHolder> {

    /**
     * Not final, so the owning screen can swap in a whole new list; the adapter must then be
     * notified before the rows reflect it.
     */
    public List<QnAResult> questions;
    public final Context context;
    public final int userId;
    public final boolean isPreliminary, isLdc, isBook;
    public final String pscType;
    /** The preliminary type (10, 12 or 13) of the questions; QuestionAnswer_4 sets it. */
    public int preliType;
    public final ItemSelector helper = new ItemSelector();

    public QnaAdapter(ArrayList<QnAResult> questions, Context context, int userId, boolean isPreliminary,
                      boolean isLdc, String pscType, boolean isBook) {
        this.questions = questions;
        this.context = context;
        this.userId = userId;
        this.isPreliminary = isPreliminary;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.isBook = isBook;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QnAResult question = questions.get(position);
        // Numbering starts at 1 from the row's position, so the third row reads "3. " followed by
        // the question text.
        holder.question.setText((position + 1) + ". " + question.getQuestion());
        holder.answer.setText(question.getAnswer());
        // Status 1 means bookmarked; any other value shows the empty icon.
        holder.bookmark.setImageResource(question.getBookmark_status() == 1 ? R.drawable.bookmark_24 : R.drawable.bookmark_first_24);
        holder.bookmark.setOnClickListener(v -> {
            ApiService api = ApiClient.getClient().create(ApiService.class);
            // isPreliminary is checked before isLdc, so a list flagged as both sends the
            // preliminary call.
            Call<Bookmark_Response> toggle = isPreliminary ? api.getPrelimsBookmarkItem("YOUR_API_KEY", userId, 4, question.getId(), preliType)
                    : isLdc ? api.getFavoraritByLdc("YOUR_API_KEY", userId, 4, question.getId(), pscType)
                    : api.getBookmarkByStudent("YOUR_API_KEY", userId, 4, question.getId());
            helper.toggle(context, toggle);
            // The status is flipped at once; a failed call only shows a toast and leaves the
            // flipped icon in place.
            question.setBookmark_status(question.getBookmark_status() == 1 ? 0 : 1);
            // The holder's current position is read at click time, since the row may have moved
            // since it was bound.
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.more.setOnClickListener(v -> ExamPopup.showReportMenu(context, holder.more, question.getId(), 4));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView question, answer;
        public ImageButton bookmark, more;

        public ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.text1);
            answer = view.findViewById(R.id.text2);
            bookmark = view.findViewById(R.id.bookmark);
            more = view.findViewById(R.id.more);
        }
    }
}
