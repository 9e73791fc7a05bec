package app.core.main.home.qna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.QnAResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists questions with their answers. QuestionAnswer_4 replaces or extends questions as pages
 * arrive.
 */
public class QnaAdapter extends RecyclerView.Adapter<QnaAdapter.ViewHolder> {

    public List<QnAResult> questions;
    public final Context context;
    public final int userId;
    public final boolean isPreliminary, isLdc, isBook;
    public final String pscType;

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
        holder.question.setText((position + 1) + ". " + question.getQuestion());
        holder.answer.setText(question.getAnswer());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_ans_4_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView question, answer;

        public ViewHolder(View view) {
            super(view);
            question = view.findViewById(R.id.text1);
            answer = view.findViewById(R.id.text2);
        }
    }
}
