package app.main.core.home.related;

import android.view.View;

import app.core.main.home.qna.QnaAdapter;

import com.alsavia.pragathi.Model.QnAResult;

import java.util.ArrayList;

/**
 * The answers related to one answer, in the rows of the question-and-answer list; they belong to
 * no user's page, so their rows have no bookmark or menu.
 */
public class RelatedAnswersAdapter extends QnaAdapter {

    public RelatedAnswersAdapter(ArrayList<QnAResult> answers) {
        super(answers, null, 0, false, false, null, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bookmark.setVisibility(View.GONE);
        holder.more.setVisibility(View.GONE);
    }
}
