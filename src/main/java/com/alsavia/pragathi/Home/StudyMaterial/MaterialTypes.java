/*
 * Entry menu that offers practice or PDF study material. Practice always opens MaterialPractice
 * and passes the isBank flag on. PDF opens Subjects with type 14 for bank material, or
 * StudyMaterialCategories otherwise.
 */
package com.alsavia.pragathi.Home.StudyMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.R;

public class MaterialTypes extends BaseActivity {

    public boolean isBank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_types);
        Intent intent = getIntent();
        isBank = intent.getBooleanExtra("isBank", false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickPractice(View view) {
        Intent intent = new Intent(MaterialTypes.this, MaterialPractice.class);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickPDF(View view) {
        if (isBank) {
            // Unlike the practice path, only the type is sent here; isBank is not forwarded.
            Intent intent = new Intent(MaterialTypes.this, Subjects.class);
            intent.putExtra("type", 14);
            startActivity(intent);
        } else {
            // No type extra is sent, so StudyMaterialCategories reads 0 and shows its general set,
            // RANK FILE through PUBLICATIONS.
            Intent intent = new Intent(MaterialTypes.this, StudyMaterialCategories.class);
            startActivity(intent);
        }
    }
}
