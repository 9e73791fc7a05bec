/*
 * Copies the tapped subject's id, sub type and name into the SubjectsAdapter, then starts the
 * screen chosen by the first matching check: QR mode, sub type 1, material or practice mode, then
 * category type. The adapter's flags decide the route, while the subject supplies the id and name.
 * The extras sent differ per route, so each target screen reads its own set of keys.
 */
package app.notes;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.Home.Subjects.Subjects_2;
import com.alsavia.pragathi.Home.Subjects.Subjects_3;
import com.alsavia.pragathi.Model.SubjectsResult;

public class SubjectClickListener implements View.OnClickListener {
    public final SubjectsAdapter adapter;
    public final SubjectsResult subject;

    public SubjectClickListener(SubjectsAdapter adapter, SubjectsResult subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View view) {

        adapter.subId = subject.getSub_id();
        adapter.subType = subject.getSub();
        adapter.subjectName = subject.getSub_name();
        // QR mode wins over every other check and sends only sub_id, qrCode and count_type 12,
        // with no name.
        if(adapter.isQr) {
            Intent intent = new Intent(adapter.context, SelectQuestionNumber.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("qrCode", adapter.qrCode);
            intent.putExtra("count_type", 12);
            adapter.context.startActivity(intent);
        } else if (adapter.subType == 1) {
            Intent intent = new Intent(adapter.context, Subjects_2.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subjectName);
            intent.putExtra("type", adapter.categoryType);
            intent.putExtra("m_type", adapter.materialType);
            intent.putExtra("is_material", adapter.isMaterial);
            intent.putExtra("isLearning", adapter.isLearning);
            intent.putExtra("isBank", adapter.isBank);
            intent.putExtra("isPractice", adapter.isPractice);
            // is_audio travels with the flags to Subjects_2, and also to the category route below.
            intent.putExtra("is_audio", adapter.isAudio);
            adapter.context.startActivity(intent);
        } else if (adapter.isMaterial || adapter.isPractice){
            Intent intent = new Intent(adapter.context, SelectQuestionNumber.class);
            intent.putExtra("sub_id", adapter.subId);
            intent.putExtra("sub_name", adapter.subjectName);
            intent.putExtra("level", 0);
            intent.putExtra("m_type", adapter.materialType);
            // is_material is set to true even when only isPractice led here.
            intent.putExtra("is_material", true);
            intent.putExtra("isLearning", adapter.isLearning);
            intent.putExtra("isBank", adapter.isBank);
            // count_type is 11 for a bank and 10 otherwise; with isBank true, the next screen gets
            // 11.
            intent.putExtra("count_type", adapter.isBank ? 11 : 10);
            // In learning mode, type is 7; otherwise no type extra is added.
            if(adapter.isLearning)
                intent.putExtra("type", 7);
            adapter.context.startActivity(intent);
        } else {
            // Category 14 opens StudyMaterials with isBank fixed to true and no name.
            if(adapter.categoryType == 14) {
                Intent intent = new Intent(adapter.context, StudyMaterials.class);
                intent.putExtra("type", adapter.categoryType);
                intent.putExtra("sub_id", adapter.subId);
                intent.putExtra("isBank", true);
                adapter.context.startActivity(intent);
            } else {
                Intent intent;
                // These five categories open the Class screen; any other value, for example 18,
                // goes to Subjects_3.
                if(adapter.categoryType == 15 || adapter.categoryType == 16
                        || adapter.categoryType == 19 || adapter.categoryType == 20
                        || adapter.categoryType == 21) {
                    intent = new Intent(adapter.context, com.alsavia.pragathi.Home.Class.Class.class);
                } else {
                    intent = new Intent(adapter.context, Subjects_3.class);
                }
                intent.putExtra("sub_id", adapter.subId);
                intent.putExtra("sub_name", adapter.subjectName);
                intent.putExtra("type", adapter.categoryType);
                intent.putExtra("is_audio", adapter.isAudio);
                intent.putExtra("isBank", adapter.isBank);
                adapter.context.startActivity(intent);
            }
        }
    }
}
