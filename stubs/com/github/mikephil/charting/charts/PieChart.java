/*
 * Stand-in for MPAndroidChart's pie chart (the library is not served here): it draws each entry of
 * its data set as a plain slice in the set's colours, with no labels, legend or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {

    private PieData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These three setters do nothing in this stub, while MPAndroidChart's PieChart draws the
     * description text, the slice labels and a translucent ring around its centre hole.
     */
    public void setDescription(String description) {
    }

    public void setDrawSliceText(boolean draw) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet().getColors().isEmpty()) {
            return;
        }
        float total = data.getDataSet().getYValueSum();
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < data.getDataSet().getEntryCount() && total > 0; i++) {
            float sweep = 360 * data.getDataSet().getEntry(i).getVal() / total;
            paint.setColor(data.getDataSet().getColors().get(i % data.getDataSet().getColors().size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
