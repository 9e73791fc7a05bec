/*
 * Lists question pages as RecyclerView rows, each showing a 1-based page label and the lower and
 * upper limits of its range. The adapter also holds the parameters of one course screen. It does
 * not use them when binding; instead each row's QuestionNumberClickListener reads them to build
 * the intent for the next activity. Which of them matter depends on courseType.
 */
package app.questionnumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.QuestionNumberModel;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class QuestionNumberAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept by reference, so the caller's later changes to it show up after the next
     * notify or rebind.
     */
    public final ArrayList<QuestionNumberModel> items;
    /**
     * From here down, the fields only supply extras for the click listener, and which ones it
     * reads depends on courseType.
     */
    public final int subId;
    public final int cls;
    public final int status;
    public final int mType;
    public final int type;
    public final int level;
    public final boolean isPreliminary;
    public final boolean isLdc;
    public final String pscType;
    public final int mode;
    public final String pqYearId;
    public final String pqDistId;
    public final String pqExamId;
    public final String pqSubId;
    public final int courseType;
    public final int courseId;
    public final boolean isBank;
    public final int qrCode;
    public final boolean isLearningMode;

    /**
     * All arguments are positional, and several neighbours share a type, such as cls, subId and
     * status, or the four pq strings. Swapping them still compiles but sends wrong values to the
     * next screen.
     */
    public QuestionNumberAdapter(ArrayList<QuestionNumberModel> items, Context context, int courseType, int cls, int subId, int status, String pqYearId, String pqDistId, String pqExamId, String pqSubId, int mode, int level, boolean isPreliminary, int courseId, int type, boolean isLdc, boolean isLearningMode, int mType, boolean isBank, String pscType, int qrCode) {
        this.items = items;
        this.context = context;
        this.courseType = courseType;
        this.subId = subId;
        this.cls = cls;
        this.status = status;
        this.pqYearId = pqYearId;
        this.pqDistId = pqDistId;
        this.pqExamId = pqExamId;
        this.pqSubId = pqSubId;
        this.mode = mode;
        this.level = level;
        this.isPreliminary = isPreliminary;
        this.courseId = courseId;
        this.type = type;
        this.isLdc = isLdc;
        this.isLearningMode = isLearningMode;
        this.mType = mType;
        this.isBank = isBank;
        this.pscType = pscType;
        this.qrCode = qrCode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        QuestionNumberViewHolder vh = (QuestionNumberViewHolder) holder;
        QuestionNumberModel data = items.get(pos);
        // Limit values are 0-based, so a limit value of 0 is shown as "PAGE 1" and a limit value
        // of 4 as "PAGE 5". The raw value is what the click listener sends as "page".
        String sno = "PAGE " + (data.getLimitValue() + 1);
        vh.pageTV.setText(sno);
        vh.lowerLimitTV.setText(String.valueOf(data.getLowerLimit()));
        vh.upperLimitTV.setText(String.valueOf(data.getUpperLimit()));
        // Each bind attaches a new listener bound to this row's model.
        vh.itemView.setOnClickListener(new QuestionNumberClickListener(this, data));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_number_item, parent, false);
        return new QuestionNumberViewHolder(view);
    }

    public class QuestionNumberViewHolder extends RecyclerView.ViewHolder {

        public TextView lowerLimitTV;
        public TextView upperLimitTV;
        public TextView pageTV;

        public QuestionNumberViewHolder(@NonNull View itemView) {
            super(itemView);
            lowerLimitTV = itemView.findViewById(R.id.lowerLimitTV);
            upperLimitTV = itemView.findViewById(R.id.upperLimitTV);
            pageTV = itemView.findViewById(R.id.pageTV);
        }
    }
}
