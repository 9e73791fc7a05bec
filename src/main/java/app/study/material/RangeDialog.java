/*
 * Dialog that asks for a from/to question range and checks it against the total question count. On
 * success it writes the range into the QuestionAnswer_4 screen passed as listener and reloads that
 * screen's questions from page 0. The field hints show the current range bounds given at
 * construction, and cancel only dismisses. The listener must be a QuestionAnswer_4, because the
 * apply handler casts it.
 */
package app.study.material;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.R;

public class RangeDialog extends Dialog {

    public EditText fromEditText,toEditText;
    public Context context;
    public RangeListener listener;

    /**
     * totalQuestions is the upper limit for the end of the range; rangeStart and rangeEnd serve
     * only as hints.
     */
    public int totalQuestions,rangeStart,rangeEnd;

    public RangeDialog(Context context, int totalQuestions, RangeListener listener,int rangeStart,int rangeEnd){
        super(context);
        this.context=context;
        this.totalQuestions=totalQuestions;
        this.listener=listener;
        this.rangeStart=rangeStart;
        this.rangeEnd=rangeEnd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.material_range_selection);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own background is drawn, not
            // the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        fromEditText=findViewById(R.id.fromET);
        toEditText=findViewById(R.id.toET);
        fromEditText.setHint(String.valueOf(rangeStart));
        toEditText.setHint(String.valueOf(rangeEnd));
        ((TextView)findViewById(R.id.rangeTV)).setText("Select questions range within "+totalQuestions);
        findViewById(R.id.applyTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromEditText.getText().length()>0 && toEditText.getText().length()>0) {
                    // The length check only rules out empty fields; text that parseInt cannot read
                    // as an int, such as a number too long for it, counts as an invalid range.
                    int from,to;
                    try {
                        from=Integer.parseInt(fromEditText.getText().toString());
                        to=Integer.parseInt(toEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        from=0;
                        to=0;
                    }
                    // A valid range needs a start of at least 1, an end strictly greater than the
                    // start, and an end no larger than totalQuestions. For example, with 50
                    // questions, 5 to 20 passes, while 20 to 20, 0 to 10 and 5 to 51 all fail. A
                    // parse failure sets both values to 0, which fails the first test.
                    if (from>0 && from<to && to<=totalQuestions){
                        // Apply the chosen range to the question screen and reload from the start
                        QuestionAnswer_4 questionAnswer=(QuestionAnswer_4)listener;
                        questionAnswer.fromRange=from;
                        questionAnswer.toRange=to;
                        questionAnswer.isInRange=true;
                        questionAnswer.page=0;
                        questionAnswer.progressBar.setVisibility(View.VISIBLE);
                        questionAnswer.loadQuestions(questionAnswer.type);
                        dismiss();
                    }else {
                        Toast.makeText(context,"Select valid range",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,"Please select the range",Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.cancelTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Declares no methods; the apply handler casts the listener to QuestionAnswer_4.
     */
    public interface RangeListener{

    }
}
