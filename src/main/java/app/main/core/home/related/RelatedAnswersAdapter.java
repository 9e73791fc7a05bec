package app.main.core.home.related;

import app.core.main.home.qna.QnaAdapter;

import com.alsavia.pragathi.Model.QnAResult;

import java.util.ArrayList;

/**
 * The answers related to one answer, in the rows of the question-and-answer list.
 */
public class RelatedAnswersAdapter extends QnaAdapter {

    public RelatedAnswersAdapter(ArrayList<QnAResult> answers) {
        super(answers, null, 0, false, false, null, false);
    }
}
