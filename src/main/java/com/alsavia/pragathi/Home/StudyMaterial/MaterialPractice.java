/*
 * Lets the user pick learning mode or reading mode for practice material. The isBank flag from the
 * launching Intent decides where to go: bank material opens Subjects with type 14 and isPractice
 * set, and other material opens StudyMaterialPracticeCategories. The two modes differ only in that
 * learning mode adds isLearning=true, and isBank is forwarded in every case.
 */
package com.alsavia.pragathi.Home.StudyMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.R;

public class MaterialPractice extends BaseActivity {

    public boolean isBank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to false, so a launch without the extra takes the non-bank path in both click
        // handlers.
        isBank = intent.getBooleanExtra("isBank", false);
        setContentView(R.layout.activity_material_practice);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickLearningMode(View view) {
        if (isBank) {
            Intent intent = new Intent(MaterialPractice.this, Subjects.class);
            intent.putExtra("isBank", isBank);
            intent.putExtra("isPractice", true);
            intent.putExtra("type", 14);
            intent.putExtra("isLearning", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MaterialPractice.this, StudyMaterialPracticeCategories.class);
            intent.putExtra("isBank", isBank);
            intent.putExtra("isLearning", true);
            startActivity(intent);
        }
    }

    public void onClickReadingMode(View view) {
        if (isBank) {
            Intent intent = new Intent(MaterialPractice.this, Subjects.class);
            intent.putExtra("isBank", isBank);
            intent.putExtra("isPractice", true);
            intent.putExtra("type", 14);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MaterialPractice.this, StudyMaterialPracticeCategories.class);
            intent.putExtra("isBank", isBank);
            // No isLearning extra is sent, so StudyMaterialPracticeCategories reads false and
            // shows the reading-mode title.
            startActivity(intent);
        }
    }
}
