/*
 * Picks the presenter request from the intent flags: preliminary first, then LDC with its pscType,
 * otherwise the plain typed request. It shows type 1 with ScertAdapter and everything else with
 * BookmarkedQuestionAdapter, which gets the same flags so its actions match the list that was
 * loaded.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkedQuestionAdapter;
import app.bookmark.ScertAdapter;

import com.alsavia.pragathi.Model.Bm_List_Result;

import java.util.ArrayList;

/**
 * The bookmarked questions of one kind: "type" 4 (questions), 1 (SCERT), 10/12/13 with
 * "isPreliminary", or LDC/LGS ("isLDC" with "pscType").
 */
public class BookmarkQuestions extends BookmarkList {

    @Override
    public void load() {
        int type = getIntent().getIntExtra("type", 0);
        // isPreliminary wins when both flags are set, and type is 0 when absent; for LDC only
        // pscType is sent, not type.
        if (getIntent().getBooleanExtra("isPreliminary", false)) {
            presenter.loadPrelimsBookmarks(this, userId, type);
        } else if (getIntent().getBooleanExtra("isLDC", false)) {
            presenter.loadLdcBookmarks(this, userId, getIntent().getStringExtra("pscType"));
        } else {
            presenter.loadBookmarks(this, userId, type);
        }
    }

    @Override
    public RecyclerView.Adapter<?> adapter(ArrayList<Bm_List_Result> items) {
        int type = getIntent().getIntExtra("type", 0);
        return type == 1 ? new ScertAdapter(items, this, userId) : new BookmarkedQuestionAdapter(items, this, userId, type, this,
                getIntent().getBooleanExtra("isPreliminary", false), getIntent().getBooleanExtra("isLDC", false), getIntent().getStringExtra("pscType"));
    }
}
