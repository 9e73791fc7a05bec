/*
 * Frame layout that turns a finger lift after a press into a click. It checks each touch event in
 * dispatchTouchEvent, so its click listener fires even if a child view takes the touch, while the
 * event still reaches the children.
 */
package com.alsavia.pragathi.Home.Videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyCustomFrameLayout extends FrameLayout {
    public boolean wasTouched = false;

    public MyCustomFrameLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Never cleared, so after the first press every lift clicks.
                wasTouched = true;
                break;
            case MotionEvent.ACTION_UP:
                if (wasTouched) {
                    performClick();
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
