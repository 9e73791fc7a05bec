/*
 * Shows each exam of a subject by name in the previous-questions grid. A tap opens Pq_Sub_3 with
 * that exam's id and name, plus the subject id this list was built for. The base adapter adds the
 * practice flag to that intent.
 */
package app.main.core.home.previousquestions;

import android.content.Context;
import android.content.Intent;

import com.alsavia.pragathi.Home.PreviousQuestions.Pq_Sub_3;
import com.alsavia.pragathi.Model.Pq_Exam_Result;

import java.util.ArrayList;
import java.util.List;

/**
 * The exams of a subject (or of all subjects): an exam opens its years in Pq_Sub_3.
 */
public class ExamsAdapter extends PqListAdapter<Pq_Exam_Result> {

    /**
     * This list is read through items() on every count and bind, so a new list put here shows only
     * after notifyDataSetChanged.
     */
    public ArrayList<Pq_Exam_Result> examsList;
    public final String subId;

    public ExamsAdapter(ArrayList<Pq_Exam_Result> examsList, Context context, String subId) {
        super(context);
        this.examsList = examsList;
        this.subId = subId;
    }

    @Override
    public List<Pq_Exam_Result> items() {
        return examsList;
    }

    @Override
    public String name(Pq_Exam_Result exam) {
        return exam.getPqexam();
    }

    @Override
    public Intent open(Pq_Exam_Result exam) {
        // subId is handed on unchanged, null included; DistrictsAdapter later picks count type 8
        // when it is null.
        return new Intent(context, Pq_Sub_3.class).putExtra("pqexam_id", exam.getPqexamId())
                .putExtra("pqexam", exam.getPqexam()).putExtra("sub_id", subId);
    }
}
