/*
 * Loads the type-5 bookmarks and shows them with VideoBookmarkAdapter; BookmarkClasses reuses both
 * unchanged.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.VideoBookmarkAdapter;

import com.alsavia.pragathi.Model.Bm_List_Result;

import java.util.ArrayList;

/**
 * The bookmarked videos (type 5).
 */
public class BookmarkVideos extends BookmarkList {

    @Override
    public void load() {
        presenter.loadBookmarks(this, userId, 5);
    }

    @Override
    public RecyclerView.Adapter<?> adapter(ArrayList<Bm_List_Result> items) {
        return new VideoBookmarkAdapter(items, this, userId);
    }
}
