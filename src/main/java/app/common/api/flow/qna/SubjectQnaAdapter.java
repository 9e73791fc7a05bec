package app.common.api.flow.qna;

import android.content.Context;
import android.content.Intent;

import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The sub-subject grid of the question-and-answer screens: a sub-subject opens its question pages,
 * as the "All in" entry of QuestionAnswer_3 does for the whole subject.
 */
public class SubjectQnaAdapter extends QnaAdapter {

    public SubjectQnaAdapter(ArrayList<SubjectsResult> items, Context context, int level, int type,
                             boolean isPreliminary, boolean isLDC, String pscType) {
        super(items, context, level, type, isPreliminary, isLDC, pscType);
    }

    @Override
    public Intent open(SubjectsResult subject) {
        return new Intent(context, SelectQuestionNumber.class).putExtra("count_type", 3);
    }
}
