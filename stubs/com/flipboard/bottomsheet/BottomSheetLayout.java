/*
 * Stand-in for Flipboard's bottom sheet (not served here): the sheet view is shown over the
 * layout's content at its bottom, and dismissing it removes it.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private View sheet;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheetView) {
        dismissSheet();
        sheet = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return sheet != null;
    }

    public View getSheetView() {
        return sheet;
    }

    public void dismissSheet() {
        if (sheet != null) {
            removeView(sheet);
            sheet = null;
        }
    }
}
