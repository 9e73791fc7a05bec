/*
 * Lists the years of one exam by name, and a tap opens Pq_Sub_4 for that year. The exam id, exam
 * name and subject id given at construction are copied into every intent, so the district step
 * receives the whole path. PqListAdapter adds the practice flag.
 */
package app.main.core.home.previousquestions;

import android.content.Context;
import android.content.Intent;

import com.alsavia.pragathi.Home.PreviousQuestions.Pq_Sub_4;
import com.alsavia.pragathi.Model.Pq_Year_Result;

import java.util.ArrayList;
import java.util.List;

/**
 * The years of an exam: a year opens its districts in Pq_Sub_4.
 */
public class YearsAdapter extends PqListAdapter<Pq_Year_Result> {

    /**
     * This list is read through items() on each count and bind, so a screen that swaps in a new
     * list must call notifyDataSetChanged.
     */
    public ArrayList<Pq_Year_Result> yearsList;
    public final String examId, examName, subId;

    public YearsAdapter(ArrayList<Pq_Year_Result> yearsList, Context context, String examId, String examName, String subId) {
        super(context);
        this.yearsList = yearsList;
        this.examId = examId;
        this.examName = examName;
        this.subId = subId;
    }

    @Override
    public List<Pq_Year_Result> items() {
        return yearsList;
    }

    @Override
    public String name(Pq_Year_Result year) {
        return year.getPqyear();
    }

    @Override
    public Intent open(Pq_Year_Result year) {
        // Both the year id and its display name are passed, and the name is the same text shown on
        // the row.
        return new Intent(context, Pq_Sub_4.class).putExtra("pqyear_id", year.getPqyearId()).putExtra("pqyear", year.getPqyear())
                .putExtra("pqexam_id", examId).putExtra("pqexam", examName).putExtra("sub_id", subId);
    }
}
