/*
 * Shows a two-column grid of study categories, plus banner ads for some users. The Intent's "type"
 * extra picks the set. Type 0 gives eight general categories with ids 1 to 8, and type 1 gives six
 * subject categories with ids 101 to 106. Any other value gives Daily and Monthly with ids 401 and
 * 402. The list goes to StudyCategoryAdapter with both trailing flags false, and ads load only
 * when the stored payment and ad settings allow them.
 */
package com.alsavia.pragathi.Home.StudyMaterial;

import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.study.material.StudyCategoryAdapter;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdView;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.StudyCategoryModel;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class StudyMaterialCategories extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material_categories);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Intent intent = getIntent();
        // A missing extra reads 0, so callers that send no type, such as MaterialTypes, get the
        // general set.
        int type = intent.getIntExtra("type", 0);

        ArrayList<StudyCategoryModel> studyCategoryList = new ArrayList<>();

        if (type == 0) {
            // The constructor takes an id, a label and a flag that StudyCategoryAdapter reads. In
            // this set the first two entries pass false and the other six pass true.
            studyCategoryList.add(new StudyCategoryModel(1, "RANK FILE", false));
            studyCategoryList.add(new StudyCategoryModel(2, "TEXT BOOK GUIDE", false));
            studyCategoryList.add(new StudyCategoryModel(3, "PREVIOUS", true));
            studyCategoryList.add(new StudyCategoryModel(4, "CURRENT AFFAIRS", true));
            studyCategoryList.add(new StudyCategoryModel(5, "CONFUSING FACTS", true));
            studyCategoryList.add(new StudyCategoryModel(6, "SOLUTIONS", true));
            studyCategoryList.add(new StudyCategoryModel(7, "INSTRUCTIONS", true));
            studyCategoryList.add(new StudyCategoryModel(8, "PUBLICATIONS", true));
        } else if (type == 1) {
            studyCategoryList.add(new StudyCategoryModel(101, "GK", false));
            studyCategoryList.add(new StudyCategoryModel(102, "MATHS", false));
            studyCategoryList.add(new StudyCategoryModel(103, "ENGLISH", false));
            studyCategoryList.add(new StudyCategoryModel(104, "MALAYALAM", false));
            studyCategoryList.add(new StudyCategoryModel(105, "PSYCHOLOGY", false));
            studyCategoryList.add(new StudyCategoryModel(106, "FIRST AID", false));
        } else {
            // Every type other than 0 and 1, including negative values, lands in this branch.
            studyCategoryList.add(new StudyCategoryModel(401, "Daily", true));
            studyCategoryList.add(new StudyCategoryModel(402, "Monthly", true));
        }

        RecyclerView categoryRV = findViewById(R.id.categoryRV);
        // With a span count of 2, items fill rows left to right, so the eight-entry set takes four
        // rows and the two-entry set takes one.
        categoryRV.setLayoutManager(new GridLayoutManager(StudyMaterialCategories.this, 2));
        StudyCategoryAdapter categoryAdapter = new StudyCategoryAdapter(studyCategoryList, StudyMaterialCategories.this, false, false);
        categoryRV.setAdapter(categoryAdapter);

        SharedPreferences uidPreference = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Both values default to 0 when absent, which means unpaid with ads off, so no ads are
        // loaded.
        int paymentStatus = uidPreference.getInt("payment_status", 0);
        int adStatus = uidPreference.getInt("ad_status", 0);

        // Ads are shown only to unpaid users when ads are enabled
        if (paymentStatus != 1 && adStatus == 1) {
            // For example, payment_status 0 with ad_status 1 loads both banners, while
            // payment_status 1 skips them whatever ad_status is.
            AdView topAdView = findViewById(R.id.adViewTop);
            // Each banner gets its own builder from prepareAdRequest, which is given the view and
            // VISIBLE.
            AdRequest.Builder topBuilder = CommonUtils.prepareAdRequest(topAdView, View.VISIBLE);
            topAdView.loadAd(topBuilder.build());

            AdView bottomAdView = findViewById(R.id.adViewBottom);
            AdRequest.Builder bottomBuilder = CommonUtils.prepareAdRequest(bottomAdView, View.VISIBLE);
            bottomAdView.loadAd(bottomBuilder.build());
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
