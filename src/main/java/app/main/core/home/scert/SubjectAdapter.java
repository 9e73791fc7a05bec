package app.main.core.home.scert;

import android.content.Context;
import android.content.Intent;

import app.common.api.flow.qna.QnaAdapter;

import com.alsavia.pragathi.Home.SCERT.SCERT_3;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The SCERT subjects of a class, in the question-and-answer grid. A subject opens its chapters in
 * SCERT_3; ChapterAdapter overrides open() for the chapter list.
 */
public class SubjectAdapter extends QnaAdapter {

    public final int cls;

    public SubjectAdapter(ArrayList<SubjectsResult> items, Context context, int cls, int type) {
        super(items, context, 0, type, false, false, null);
        this.cls = cls;
    }

    @Override
    public Intent extras(Intent intent, SubjectsResult subject) {
        return intent.putExtra("sub_id", subject.getSub_id()).putExtra("cls", cls);
    }

    @Override
    public Intent open(SubjectsResult subject) {
        return new Intent(context, SCERT_3.class).putExtra("sub_name", subject.getSub_name()).putExtra("type", type);
    }
}
