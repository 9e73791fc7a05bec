/*
 * Shows quiz results in a RecyclerView, one row per entry with a question and its answer. The
 * results list is public because QuizResultCallback swaps in the loaded list and then calls
 * notifyDataSetChanged.
 */
package app.quizresult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.CA_Quest_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class QuizResultAdapter extends RecyclerView.Adapter {
    /**
     * Read afresh by getItemCount and onBindViewHolder, so replacing it and then calling notify is
     * enough. A null list makes getItemCount throw.
     */
    public ArrayList<CA_Quest_Result> results;

    public QuizResultAdapter(ArrayList<CA_Quest_Result> results) {
        this.results = results;
    }

    // number of rows
    @Override
    public int getItemCount() {
        return results.size();
    }

    // fills a row with its question and answer
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder creates nothing but QuestionViewHolder rows.
        QuizResultAdapter.QuestionViewHolder aViewHolder = (QuizResultAdapter.QuestionViewHolder) holder;
        aViewHolder.questionView.setText(results.get(position).getQuestion());
        aViewHolder.answerView.setText(results.get(position).getAnswer());

    }

    // inflates a row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row comes from current_qna_item, which must contain the question and answer views
        // looked up below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_qna_item, parent, false);
        return new QuizResultAdapter.QuestionViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionView;
        public TextView answerView;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            questionView = itemView.findViewById(R.id.question);
            answerView = itemView.findViewById(R.id.answer);
        }
    }

}
