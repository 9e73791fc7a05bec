package app.main.core.home.previousquestions;

import android.content.Context;
import android.content.Intent;

import app.common.api.flow.qna.QnaAdapter;

import com.alsavia.pragathi.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The subjects of the previous questions, in the question-and-answer grid: a subject opens its
 * exams of the level in Pq_Sub_2 ("sub_id" as a String, as the previous-question screens read it).
 */
public class SubjectsAdapter extends QnaAdapter {

    public ArrayList<SubjectsResult> subjectsList;

    public SubjectsAdapter(ArrayList<SubjectsResult> subjectsList, Context context, int userId, int level) {
        super(subjectsList, context, level, 0, false, false, null);
        this.subjectsList = subjectsList;
    }

    @Override
    public ArrayList<SubjectsResult> subjects() {
        return subjectsList;
    }

    @Override
    public Intent extras(Intent intent, SubjectsResult subject) {
        return intent.putExtra("sub_id", String.valueOf(subject.getSub_id())).putExtra("level", level);
    }

    @Override
    public Intent open(SubjectsResult subject) {
        return new Intent(context, Pq_Sub_2.class);
    }
}
