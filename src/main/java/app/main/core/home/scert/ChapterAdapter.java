package app.main.core.home.scert;

import android.content.Context;
import android.content.Intent;

import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The chapters of a SCERT subject. A chapter opens its question-number pages, as "All in" does
 * for the whole subject.
 */
public class ChapterAdapter extends SubjectAdapter {

    public ChapterAdapter(ArrayList<SubjectsResult> items, Context context, int cls, int type) {
        super(items, context, cls, type);
    }

    @Override
    public Intent open(SubjectsResult subject) {
        return new Intent(context, SelectQuestionNumber.class).putExtra("status", 0).putExtra("count_type", 1);
    }
}
