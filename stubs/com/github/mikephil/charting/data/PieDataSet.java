/*
 * Stand-in for MPAndroidChart's pie data set (the library is not served here): the entries and
 * the colours of their slices; the text settings are kept but nothing draws text.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> entries;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void resetColors() {
        colors = new ArrayList<>();
    }

    public void addColor(int color) {
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntry(int index) {
        return entries.get(index);
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry entry : entries) {
            sum += entry.getVal();
        }
        return sum;
    }

    public void setSliceSpace(float degrees) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean draw) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }
}
