/*
 * Base screen for one kind of bookmark list. onCreate reads the stored user id, sets up a vertical
 * RecyclerView and calls the subclass's load, which asks the shared BookmarkPresenter; the
 * presenter answers through the BookmarkPresenter.View callbacks below. A loaded list is copied
 * and wrapped in the subclass's adapter. onRemoved shows a toast and calls load again, so after a
 * removal the list is fetched from the server again rather than edited in place. Subclasses supply
 * only load and adapter.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkStore;
import app.learn.core.home.sidemenu.bookmark.BookmarkPresenter;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.Bm_List_Response;
import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.Model.Bookmark_Response;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the user's bookmarks of one kind, shown through the adapter of that kind. A removal
 * loads the list again; none left, or none at all, opens PageNotFound.
 */
public abstract class BookmarkList extends BaseActivity implements BookmarkPresenter.View, BookmarkStore.HostActivity {

    /**
     * One presenter per screen, reused by every load, including the reload after a removal.
     */
    public BookmarkPresenter presenter = new BookmarkPresenter();
    public CircularProgressBar progressBar;
    public RecyclerView recyclerView;
    public int userId;

    /** Asks the server for this list. */
    public abstract void load();

    /** The adapter that shows these bookmarks. */
    public abstract RecyclerView.Adapter<?> adapter(ArrayList<Bm_List_Result> items);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark__pq);
        // FLAG_SECURE keeps the bookmarks out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // 0 when no user id is stored; it is sent as is with every request.
        userId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("user_id", 0);
        progressBar = findViewById(R.id.circularProgressBar);
        recyclerView = findViewById(R.id.pqRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        load();
    }

    @Override
    public void onListLoaded(List<Bm_List_Result> list, Bm_List_Response response) {
        progressBar.setVisibility(View.GONE);
        if (list == null) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            // Each load builds a new adapter from a fresh copy, so the adapter's list is never the
            // same object as the presenter's.
            recyclerView.setAdapter(adapter(new ArrayList<>(list)));
        }
    }

    @Override
    public void onConnectionFailed(String error) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onRemoved(Bookmark_Response response) {
        Toast.makeText(this, "Removed Successfully", Toast.LENGTH_SHORT).show();
        // The reload also hides nothing from the user while it runs; the old adapter stays until
        // onListLoaded replaces it.
        load();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void onClickback(View view) {
        finish();
    }
}
