package app.main.core.home.previousquestions;

import android.content.Context;
import android.content.Intent;

import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.Pq_Districts_Result;

import java.util.ArrayList;
import java.util.List;

/**
 * The districts of an exam in a year: a district opens the question pages of that paper, of one
 * subject (count type 2) or, on the year path with no subject, whole (count type 8); in practice
 * mode the paper as a practice exam (Practice_2's past-paper mode).
 */
public class DistrictsAdapter extends PqListAdapter<Pq_Districts_Result> {

    public ArrayList<Pq_Districts_Result> districtsList;
    public final String yearId, examId, subId;

    public DistrictsAdapter(ArrayList<Pq_Districts_Result> districtsList, Context context, String yearId, String examId, String subId) {
        super(context);
        this.districtsList = districtsList;
        this.yearId = yearId;
        this.examId = examId;
        this.subId = subId;
    }

    @Override
    public List<Pq_Districts_Result> items() {
        return districtsList;
    }

    @Override
    public String name(Pq_Districts_Result district) {
        return district.getPqdist();
    }

    @Override
    public Intent open(Pq_Districts_Result district) {
        if (isPractice()) {
            return new Intent(context, Practice_2.class).putExtra("is_pq", true).putExtra("exam", examId).putExtra("year", yearId)
                    .putExtra("district", district.getPqdistId());
        }
        return new Intent(context, SelectQuestionNumber.class).putExtra("pqyear_id", yearId).putExtra("pqexam_id", examId)
                .putExtra("pqdist_id", district.getPqdistId()).putExtra("sub_id_string", subId).putExtra("mode", 0)
                .putExtra("count_type", subId == null ? 8 : 2);
    }
}
