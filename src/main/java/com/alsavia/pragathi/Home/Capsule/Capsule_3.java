/*
 * Shows a paged list of capsule items for one sub_id in a secure window. onCreate reads sub_id and
 * status from the intent and the user and institute ids from preferences. It then requests page 0
 * through CapsuleLoader with this activity as the callback. A scroll listener asks for the next
 * page each time the last row comes into view, guarded by the loadingMore and finished flags.
 */
package com.alsavia.pragathi.Home.Capsule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.CapsuleResult;
import com.alsavia.pragathi.R;

import app.home.flow.feature.FlowLoader;
import app.home.flow.feature.capsule.CapsuleItemAdapter;
import app.home.flow.feature.capsule.CapsuleLoader;

import java.util.ArrayList;

public class Capsule_3 extends BaseActivity implements CapsuleLoader.CapsuleCallback, FlowLoader.FlowCallback {

    public CircularProgressBar progressBar;
    public CapsuleResult result;
    public CapsuleItemAdapter adapter;
    public CapsuleLoader loader;
    /**
     * pageNumber starts at 0 for the first request and is raised before each scroll request, so
     * the first scroll request asks for page 1.
     */
    public int subId,status,pageNumber=0;
    public LinearLayoutManager layoutManager;
    /**
     * loadingMore is set once a scroll request is sent. While it is true, or while finished is
     * true, scrolling requests nothing.
     */
    public boolean loadingMore=false;
    public boolean finished=false;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_3);

        // status defaults to 0, and Capsule_2 sends 1.
        status=getIntent().getIntExtra("status",0);

        progressBar=findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        result=new CapsuleResult();
        SharedPreferences prefs=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int user_id=prefs.getInt("user_id",0);
        adapter=new CapsuleItemAdapter(new ArrayList<>(),Capsule_3.this,user_id);

        loader=new CapsuleLoader();

        RecyclerView recyclerView = findViewById(R.id.capsule_3RV);
        layoutManager= new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        int institute_id=prefs.getInt("institute_id",0);

        subId=getIntent().getIntExtra("sub_id",0);

        Log.e("cap3 start", "onCreate: " + subId + "  status: " + status);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // requests the next page once the end of the list comes into view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loadingMore && !finished) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // This is true once the last row is on screen. With 10 rows, 4 of them visible
                    // and the first visible at position 6, 4 + 6 = 10 reaches 10, so the next page
                    // is requested.
                    if ((visibleItemCount+pastVisibleItems)>=totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when no row is laid out, which
                        // keeps an empty list from sending a request.
                        if (pastVisibleItems >= 0) {
                            ++pageNumber;
                            loader.load(Capsule_3.this, subId, status, institute_id, pageNumber, user_id);
                            loadingMore=true;
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Page 0 is requested after the listener is attached, and the same user id also goes to
        // the adapter.
        loader.load(Capsule_3.this,subId,status,institute_id,pageNumber,user_id);
    }

    @Override
    public void onPageLoaded(int pages) {}

    @Override
    public void onError(String message) {}
}
