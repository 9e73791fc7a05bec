/*
 * Loads one list of study materials from the remote API and shows it in a vertical list. The
 * Intent picks the request. is_text fetches a textbook for the class in cls, and isBank fetches
 * bank material for sub_id. Otherwise it fetches material for today's date and the given type.
 * Each request uses a StudyMaterialFetchCallback, which is given the StudyCallbacks presenter and
 * this activity. onMaterialsLoaded then shows the returned list, or replaces this screen with
 * PageNotFound when the list is null.
 */
package com.alsavia.pragathi.Home.StudyMaterial;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.study.material.StudyCallbacks;
import app.study.material.StudyMaterialAdapter;
import app.study.material.StudyMaterialFetchCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.StudyMaterialResponse;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StudyMaterials extends BaseActivity implements StudyCallbacks.ResultListener {

    public StudyMaterialAdapter adapter;
    public CircularProgressBar progressBar;

    public int type;
    public boolean special;
    public StudyCallbacks presenter;
    public int cls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_materials);

        type = getIntent().getIntExtra("type", 0);
        // In the shown code, special and is_text are only forwarded to StudyMaterialAdapter;
        // is_text also picks the request.
        special = getIntent().getBooleanExtra("special", false);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // DATA
        boolean isBank = getIntent().getBooleanExtra("isBank", false);
        int subId = getIntent().getIntExtra("sub_id", 0);
        boolean isText = getIntent().getBooleanExtra("is_text", false);
        // cls is used only by the textbook request.
        cls = getIntent().getIntExtra("cls", 0);

        // PROGRESS
        progressBar = findViewById(R.id.circularProgressBar);
        // Shown before any request starts; onMaterialsLoaded hides it in both of its branches.
        progressBar.setVisibility(View.VISIBLE);

        // ADAPTER
        adapter = new StudyMaterialAdapter(new ArrayList<>(), StudyMaterials.this, special, isText);
        RecyclerView subjectsRV = findViewById(R.id.subjectsRV);
        subjectsRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subjectsRV.setAdapter(adapter);

        SharedPreferences uidPreference = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int instituteId = uidPreference.getInt("institute_id", 0);
        // Missing ids read as 0 and are still sent in the request.
        int studentId = uidPreference.getInt("user_id", 0);
        // Today's date as yyyy-MM-dd, from the device clock and default time zone. Only the
        // date-based request uses it.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        presenter = new StudyCallbacks();
        // is_text takes precedence over isBank, so an Intent with both set fetches the textbook.
        if (isText) {
            ApiClient.getClient().create(ApiService.class).getTextBook("YOUR_API_KEY", instituteId, cls)
                    .enqueue(new StudyMaterialFetchCallback(presenter, this));
        } else {
            // The ternary only chooses which call to enqueue; both paths use the same callback
            // class, so results arrive the same way.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            (isBank ? apiService.getBankStudyMaterial("YOUR_API_KEY", instituteId, subId, studentId)
                    : apiService.getStudyMaterialByDate("YOUR_API_KEY", instituteId, date, type, studentId))
                    .enqueue(new StudyMaterialFetchCallback(presenter, this));
        }
    }

    public void onMaterialsLoaded(StudyMaterialResponse response) {
        // A null list closes the screen and opens PageNotFound. An empty non-null list is still
        // shown, as an empty list.
        if (response.getMaterials() != null) {
            // The list is replaced by reference rather than merged, so only the latest response's
            // items appear.
            adapter.materials = response.getMaterials();
            // Notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(StudyMaterials.this, PageNotFound.class));
        }
        // Runs after either branch, so the spinner is hidden even when the activity is finishing.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Bound from the layout; it only closes this screen and returns to the one that opened it.
     */
    public void onClickSubjects_2(View view) {
        finish();
    }

}
