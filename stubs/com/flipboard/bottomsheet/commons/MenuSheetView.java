/*
 * Stand-in for Flipboard's menu sheet (not served here): a titled list of a menu's items; tapping
 * one tells the listener.
 */
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class MenuSheetView extends ScrollView {

    public enum MenuType {
        LIST, GRID
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout items;
    private final OnMenuItemClickListener listener;

    /**
     * The type argument is ignored in this stub, so items always form a vertical list, while
     * Flipboard's MenuSheetView lays them out as a grid for GRID.
     */
    public MenuSheetView(Context context, MenuType type, CharSequence title, OnMenuItemClickListener listener) {
        super(context);
        this.listener = listener;
        menu = new PopupMenu(context, this).getMenu();
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        addView(items);
        TextView heading = new TextView(context);
        heading.setText(title);
        heading.setPadding(32, 24, 32, 24);
        items.addView(heading);
    }

    public void inflateMenu(int menuRes) {
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(view -> listener.onMenuItemClick(item));
            items.addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }
}
