/*
 * Copies the tapped subject's id, sub type and name into the shared adapter, then picks the next
 * screen from a fixed order of checks. Sub type 1 is checked first, then the material and practice
 * flags, then the category type. Because of that order, a sub type 1 subject goes to Subjects_2
 * even when the adapter is in material or practice mode.
 */
package app.notes;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.Home.Subjects.Subjects_2;
import com.alsavia.pragathi.Home.Subjects.Subjects_3;
import com.alsavia.pragathi.Model.SubjectsResult;

/**
 * Routes a tapped subject like SubjectClickListener but has no QR branch.
 */
public class SubjectAltClickListener implements View.OnClickListener {
    public final SubjectAltsAdapter adapter;
    public final SubjectsResult subject;

    public SubjectAltClickListener(SubjectAltsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {

        // These adapter fields are overwritten on every tap, so they hold the last subject tapped
        // in this list.
        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subName = subject.getSub_name();
        if (adapter.subType == 1) {
            Intent intent = new Intent(adapter.context, Subjects_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("type", adapter.categoryType);
            intent.putExtra("m_type", adapter.materialType);
            intent.putExtra("is_material", adapter.isMaterial);
            intent.putExtra("isLearning", adapter.isLearning);
            intent.putExtra("isBank", adapter.isBank);
            intent.putExtra("isPractice", adapter.isPractice);
            adapter.context.startActivity(intent);

        } else if (adapter.isMaterial || adapter.isPractice){
            Intent intent = new Intent(adapter.context, SelectQuestionNumber.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subName);
            intent.putExtra("level", 0);
            // is_material is sent as true even when only isPractice led here.
            intent.putExtra("is_material", true);
            intent.putExtra("isLearning", adapter.isLearning);
            intent.putExtra("isBank", adapter.isBank);
            intent.putExtra("m_type", adapter.materialType);
            // count_type is 11 for a question bank and 10 otherwise; for example, isBank false
            // gives 10.
            intent.putExtra("count_type", adapter.isBank ? 11 : 10);
            // The type extra is added only in learning mode, where it is 7; otherwise the next
            // screen gets no type at all.
            if(adapter.isLearning)
                intent.putExtra("type", 7);
            adapter.context.startActivity(intent);

        } else {
            if(adapter.categoryType == 14) {
                Intent intent = new Intent(adapter.context, StudyMaterials.class);
                intent.putExtra("type", adapter.categoryType);
                intent.putExtra("sub_id", adapter.subId);
                // isBank is sent as true here, whatever the adapter's own flag is.
                intent.putExtra("isBank", true);
                adapter.context.startActivity(intent);
            } else {
                Intent intent;
                // Categories 15, 16, 19, 20 and 21 open the Class screen; any other value, such as
                // 17, opens Subjects_3 with the same extras.
                if(adapter.categoryType == 15 || adapter.categoryType == 16 || adapter.categoryType == 19
                        || adapter.categoryType == 20 || adapter.categoryType == 21) {
                    intent = new Intent(adapter.context, com.alsavia.pragathi.Home.Class.Class.class);
                } else {
                    intent = new Intent(adapter.context, Subjects_3.class);
                }
                intent.putExtra("sub_id", adapter.subId);
                intent.putExtra("sub_name", adapter.subName);
                intent.putExtra("type", adapter.categoryType);
                intent.putExtra("is_audio", adapter.isAudio);
                intent.putExtra("isBank", adapter.isBank);
                adapter.context.startActivity(intent);
            }
        }
    }
}
