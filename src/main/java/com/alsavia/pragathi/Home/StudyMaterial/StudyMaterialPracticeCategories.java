/*
 * Shows the practice categories for non-bank material in a two-column grid, titled for learning or
 * reading mode. The isLearning flag from the Intent picks the title string and is passed to
 * StudyCategoryAdapter along with true as the third argument. The adapter receives three fixed
 * entries with ids 1 to 3. The screen reuses the layout of StudyMaterialCategories.
 */
package com.alsavia.pragathi.Home.StudyMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.study.material.StudyCategoryAdapter;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.StudyCategoryModel;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class StudyMaterialPracticeCategories extends BaseActivity {

    public boolean isLearning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material_categories);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Intent intent = getIntent();
        isLearning = intent.getBooleanExtra("isLearning", false);
        boolean isBank = intent.getBooleanExtra("isBank", false);

        TextView titleTV = findViewById(R.id.titleTV);
        // A missing isLearning reads false and gives the reading-mode title, which is what
        // MaterialPractice's reading handler relies on.
        titleTV.setText(isLearning ? getResources().getString(R.string.learning_mode) : getResources().getString(R.string.reading_mode));

        ArrayList<StudyCategoryModel> studyCategoryList = new ArrayList<>();
        // These use the same ids as the first three general entries in StudyMaterialCategories,
        // but entry 2 is labelled TEXT BOOK rather than TEXT BOOK GUIDE.
        studyCategoryList.add(new StudyCategoryModel(1, "RANK FILE", false));
        studyCategoryList.add(new StudyCategoryModel(2, "TEXT BOOK", false));
        studyCategoryList.add(new StudyCategoryModel(3, "PREVIOUS", true));

        RecyclerView categoryRV = findViewById(R.id.categoryRV);
        categoryRV.setLayoutManager(new GridLayoutManager(StudyMaterialPracticeCategories.this, 2));
        // Unlike StudyMaterialCategories, which passes false twice, this passes true and the mode
        // flag, so the adapter can tell practice categories apart from ordinary ones.
        StudyCategoryAdapter categoryAdapter = new StudyCategoryAdapter(studyCategoryList, StudyMaterialPracticeCategories.this, true, isLearning);
        categoryRV.setAdapter(categoryAdapter);
    }

    public void onClickBack(View view) {
        finish();
    }
}
