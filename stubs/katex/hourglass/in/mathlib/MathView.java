/*
 * Stand-in for the KaTeX MathView (no artifact of it is served here): shows the formula's source
 * text as plain text instead of rendering it.
 */
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String text) {
        setText(text);
    }
}
