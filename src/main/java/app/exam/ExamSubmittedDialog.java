/*
 * Shows the exam-submitted dialog over TodayExamPage and lets the user leave it only through the
 * goHome button. That button closes the exam page, opens Pragathi_Home and dismisses the dialog.
 */
package app.exam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

public class ExamSubmittedDialog extends Dialog {

    public TodayExamPage examPage;

    public ExamSubmittedDialog(@NonNull Context context, TodayExamPage examPage) {
        super(context);

        this.examPage=examPage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.psc_exam_submitted_dialog);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this stops both the back key and an outside tap from
        // closing the dialog, so goHome is the only way out.
        setCancelable(false);

        TextView goHome=findViewById(R.id.goHome);
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examPage.finish();
                examPage.startActivityForResult(new Intent(examPage, Pragathi_Home.class), 65);
                dismiss();
            }
        });
    }
}
