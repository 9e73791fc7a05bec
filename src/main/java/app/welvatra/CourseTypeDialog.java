/*
 * Shows a course type picker: cancel only dismisses, while each of the three course buttons passes
 * a number to the listener's openWelvaTra before dismissing. The listener is cast to Pragathi_Home
 * inside every click, so any other listener type throws ClassCastException only once an option is
 * tapped.
 */
package app.welvatra;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

public class CourseTypeDialog extends Dialog {
    public final OptionListener listener;

    public CourseTypeDialog(Context context, OptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each option calls openWelvaTra with a fixed code and then closes.
        setContentView(R.layout.course_type_selection);
        // Both are off, so neither the back key nor a tap outside closes the dialog; only its
        // buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> dismiss());

        Button psc = findViewById(R.id.psc);
        psc.setOnClickListener(view -> {
            Pragathi_Home optionListener = (Pragathi_Home) listener;
            // psc sends 1, sse sends 3 and bank sends 2, so the codes don't follow the order the
            // buttons are wired in here.
            optionListener.openWelvaTra(1);
            dismiss();
        });

        Button sse = findViewById(R.id.sse);
        sse.setOnClickListener(view -> {
            Pragathi_Home optionListener = (Pragathi_Home) listener;
            optionListener.openWelvaTra(3);
            dismiss();
        });

        Button bank = findViewById(R.id.bank);
        bank.setOnClickListener(view -> {
            Pragathi_Home optionListener = (Pragathi_Home) listener;
            optionListener.openWelvaTra(2);
            dismiss();
        });
    }

    public interface OptionListener {
    }
}
