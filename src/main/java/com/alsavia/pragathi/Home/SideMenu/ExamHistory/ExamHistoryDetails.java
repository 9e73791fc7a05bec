/*
 * Lists a user's past exam results for one exam type, one page at a time, with an optional date
 * filter. loadHistory sends a request carrying the current userId, examType, pageIndex and
 * selectedDate and passes the response to ExamHistoryResponseCallback along with the
 * ExamHistoryLoader and this screen. The scroll listener requests the next page when the last row
 * comes into view, and picking a date starts again from page 0. The public loading and reachedEnd
 * flags control whether the scroll listener may ask for more.
 */
package com.alsavia.pragathi.Home.SideMenu.ExamHistory;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.history.ExamHistoryAdapter;
import app.history.ExamHistoryLoader;
import app.history.ExamHistoryResponseCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.Calendar;

public class ExamHistoryDetails extends BaseActivity
    implements ExamHistoryLoader.HistoryRefreshListener
{
    public int userId;
    public int examType;
    /**
     * Zero-based page number sent with each request; the scroll listener increments it and a newly
     * picked date resets it to 0.
     */
    public int pageIndex = 0;
    public boolean loading = false, reachedEnd = false;
    public boolean isBank = false;
    /**
     * Stays null until a date is picked, so the first request goes out with a null date.
     */
    public String selectedDate;
    public ExamHistoryLoader presenter;
    public ExamHistoryAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;
    public TextView selectedDateView;

    public final void loadHistory()
    {
        // Bank exam history is served by a separate endpoint
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (isBank ? apiService.getExamHistory("YOUR_API_KEY", userId, examType, pageIndex, selectedDate)
                : apiService.getPerformanceExamHistory("YOUR_API_KEY", userId, examType, pageIndex, selectedDate))
                .enqueue(new ExamHistoryResponseCallback(presenter, this));
        // Set right after the request is queued so the scroll listener skips further page requests
        // while this one is in flight.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickSelectDate(View view)
    {
        // The picker opens on the current date.
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                // Builds a yyyy-MM-dd string with zero padding; the picker's month is 0-based, so
                // month 2 and day 5 become -03-05.
                selectedDate = year + "-" + (month + 1 < 10 ? "0" : "") + (month + 1)
                        + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;

                selectedDateView.setText(selectedDate);
                // Paging restarts so results for the new date begin at the first page, and
                // reachedEnd is cleared so scrolling can load more again.
                pageIndex = 0;
                reachedEnd = false;
                loadHistory();
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_history_details);

        // Getting intent
        examType = getIntent().getIntExtra("exam_type", 0);
        // Defaults to false, which makes loadHistory use the performance history request.
        isBank = getIntent().getBooleanExtra("isBank", false);

        // casting view
        progressBar = findViewById(R.id.circularProgressBar);
        selectedDateView = findViewById(R.id.selectDateTV);

        // creating presenter instance
        presenter = new ExamHistoryLoader();
        // adapter
        adapter = new ExamHistoryAdapter(new ArrayList<>(), this, examType, isBank);

        RecyclerView examHistoryRV = findViewById(R.id.examHistoryRV);
        // The layout manager is kept in a field because the scroll listener reads its counts.
        examHistoryRV.setLayoutManager(layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        examHistoryRV.setAdapter(adapter);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = prefs.getInt("user_id", 0);

        // The first page is requested only after userId, the adapter and progressBar are set,
        // since loadHistory uses them.
        loadHistory();

        // setting flag
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // setting on scroll listener to recyclerView
        examHistoryRV.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                if(!loading && !reachedEnd)
                {
                    int visibleItems = layoutManager.getChildCount();
                    int totalItems = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 10 items, 6 rows on screen and the first visible at position
                    // 4, 4 + 6 >= 10, so the next page is requested; the >= 0 check skips the case
                    // where no position is visible, which returns -1.
                    if((visibleItems + pastVisibleItems) >= totalItems && pastVisibleItems >= 0)
                    {
                        pageIndex++;
                        loadHistory();
                    }
                }
            }
        });
    }
}
