package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates list rows.
 */
public class ViewFactory {

    /**
     * Inflates layout with the context of contextSource, as LayoutInflater.inflate(layout, parent,
     * attach) would.
     */
    public static View inflate(ViewGroup contextSource, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(contextSource.getContext()).inflate(layout, parent, attach);
    }
}
