/*
 * Shows one list of bookmarked questions in a RecyclerView and acts as the view for
 * BookmarkPresenter. onCreate builds an empty QuestionAdapter for the stored user id and asks the
 * presenter to load bookmarks with the value 2. The result comes back through onListLoaded, which
 * swaps the list into the adapter, or opens PageNotFound when the list is null. A connection
 * failure replaces this screen with ConnectionFail, and onRemoved hides the progress bar and
 * confirms a removal with a toast.
 */
package com.alsavia.pragathi.Home.SideMenu.Bookmark;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.learn.core.home.sidemenu.bookmark.BookmarkPresenter;
import app.bookmark.BookmarkStore;
import app.bookmark.QuestionAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.Bm_List_Response;
import com.alsavia.pragathi.Model.Bm_List_Result;
import com.alsavia.pragathi.Model.Bookmark_Response;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class Bookmark_Pq extends BaseActivity
        implements BookmarkPresenter.View, BookmarkStore.HostActivity
{
    public BookmarkPresenter presenter;
    public QuestionAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onConnectionFailed(String error) {
        // finish runs before the new screen starts, so going back from ConnectionFail does not
        // return to this list.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    @Override
    public void onRemoved(Bookmark_Response response)
    {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Removed Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String error)
    {

    }

    @Override
    public void onListLoaded(List<Bm_List_Result> list, Bm_List_Response response)
    {
        progressBar.setVisibility(View.GONE);
        if(list != null)
        {
            // The presenter's list must be an ArrayList for this cast to succeed; the adapter then
            // redraws every row from the new items.
            adapter.items = (ArrayList<Bm_List_Result>) list;
            adapter.notifyDataSetChanged();
        }
        else
        {
            finish();
            // A null list is treated as having nothing to show, so this screen is closed and
            // replaced by PageNotFound.
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    public void onClickback(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark__pq);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.GONE);

        presenter = new BookmarkPresenter();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing user_id reads as 0 and is passed unchanged to both the adapter and the
        // presenter.
        int userId = prefs.getInt("user_id", 0);

        // The adapter starts empty so the list can render before data arrives; onListLoaded
        // replaces its items later.
        adapter = new QuestionAdapter(new ArrayList<>(), this, userId);
        RecyclerView recyclerView = findViewById(R.id.pqRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The request is made last so that the adapter and the progress bar already exist when a
        // callback reaches onListLoaded or onRemoved.
        presenter.loadBookmarks(this, userId, 2);
    }
}
