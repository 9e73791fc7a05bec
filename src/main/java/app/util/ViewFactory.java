package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import katex.hourglass.in.mathlib.MathView;

/**
 * Small view helpers shared by the screens and their list rows.
 */
public class ViewFactory {

    /**
     * Inflates layout with the context of contextSource, as LayoutInflater.inflate(layout, parent,
     * attach) would.
     */
    public static View inflate(ViewGroup contextSource, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(contextSource.getContext()).inflate(layout, parent, attach);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void setTextColorRes(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setMathTextColorRes(Context context, int colorRes, MathView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Gives list a LinearLayoutManager of the given orientation.
     */
    public static void applyLinearLayout(int orientation, boolean reverse, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, reverse));
    }
}
