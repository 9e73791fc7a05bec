/*
 * Runs a paged course search on the info-list screen. onClickSearch starts a new query at page 0
 * with an emptied list. A scroll listener added in load() asks for the next page once the list can
 * no longer scroll down, unless a request is running or the last page has arrived. The loading and
 * allLoaded flags gate those requests: request() sets loading, and none() or shown() clears it.
 */
package com.alsavia.pragathi.Home.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.Model.InfoResponse;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

/**
 * Searches the course (Search/search_result) for the text typed; results come in pages of 20, the
 * next one when the list is scrolled to its end. An empty text is refused.
 */
public class Search extends InfoList {

    public String query;
    public int page;
    public boolean loading, allLoaded;

    @Override
    public int layout() {
        return R.layout.activity_search;
    }

    @Override
    public int title() {
        return R.string.search;
    }

    @Override
    public void load() {
        RecyclerView list = findViewById(R.id.infoRV);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // query is null until the first search, so scrolling before one sends nothing.
                if (query != null && !loading && !allLoaded && !recyclerView.canScrollVertically(1)) {
                    page++;
                    request();
                }
            }
        });
    }

    public void onClickSearch(View view) {
        String text = ((EditText) findViewById(R.id.searchET)).getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        query = text;
        // A new query resets paging and clears the earlier results before the first request.
        page = 0;
        allLoaded = false;
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        request();
    }

    public void request() {
        loading = true;
        // A missing selected course is sent as 1.
        int course = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("selected_course", 1);
        show(api.getSearchResult("YOUR_API_KEY", query, page, course, instituteId));
    }

    @Override
    public void none() {
        loading = false;
        allLoaded = true;
        // The no-results message appears only for the first page; an empty later page just stops
        // paging.
        if (page == 0) {
            Toast.makeText(this, R.string.search_none, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void shown(InfoResponse results) {
        loading = false;
        // A page shorter than 20 is taken as the last one: 20 items allow another request, while 7
        // end paging.
        allLoaded = results.getInfoItems().size() < 20;
        adapter.items.addAll(results.getInfoItems());
        adapter.notifyDataSetChanged();
    }
}
