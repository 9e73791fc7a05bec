/*
 * Shows notes-type bookmarks, reading the intent's "type" (6 when absent) both for the presenter
 * request and for BookmarkAdapter, so the loaded kind and the adapter's kind always match.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkAdapter;

import com.alsavia.pragathi.Model.Bm_List_Result;

import java.util.ArrayList;

/**
 * The bookmarked notes ("type" 6) or capsules (3).
 */
public class BookmarkNotes extends BookmarkList {

    @Override
    public void load() {
        presenter.loadBookmarks(this, userId, getIntent().getIntExtra("type", 6));
    }

    @Override
    public RecyclerView.Adapter<?> adapter(ArrayList<Bm_List_Result> items) {
        return new BookmarkAdapter(items, this, userId, getIntent().getIntExtra("type", 6));
    }
}
