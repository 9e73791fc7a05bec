package app.home.flow.feature.capsule;

import android.content.Context;
import android.content.Intent;

import app.common.api.flow.qna.QnaAdapter;

import com.alsavia.pragathi.Home.Capsule.Capsule_2;
import com.alsavia.pragathi.Home.Capsule.Capsule_3;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The capsule subjects, in the rows of the question-and-answer grid. A subject with sub-subjects
 * opens them in Capsule_2, with its name and icon for the "All in" header; any other its own
 * capsules in Capsule_3.
 */
public class CapsuleListAdapter extends QnaAdapter {

    public ArrayList<SubjectsResult> subjectsList;

    public CapsuleListAdapter(ArrayList<SubjectsResult> subjectsList, Context context, int type) {
        super(subjectsList, context, 0, type, false, false, null);
        this.subjectsList = subjectsList;
    }

    @Override
    public ArrayList<SubjectsResult> subjects() {
        return subjectsList;
    }

    @Override
    public Intent open(SubjectsResult subject) {
        if (subject.getSub() != 1) {
            return new Intent(context, Capsule_3.class);
        }
        return new Intent(context, Capsule_2.class).putExtra("sub_name", subject.getSub_name()).putExtra("icon", subject.getIcon());
    }
}
