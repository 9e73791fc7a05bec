package app.home.flow.feature.capsule;

import android.content.Context;
import android.content.Intent;

import com.alsavia.pragathi.Home.Capsule.Capsule_3;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.ArrayList;

/**
 * The sub-subjects of a capsule subject: one opens its own capsules in Capsule_3.
 */
public class CapsuleSubjectAdapter extends CapsuleListAdapter {

    public CapsuleSubjectAdapter(ArrayList<SubjectsResult> subjectsList, Context context, int type) {
        super(subjectsList, context, type);
    }

    @Override
    public Intent open(SubjectsResult subject) {
        return new Intent(context, Capsule_3.class);
    }
}
