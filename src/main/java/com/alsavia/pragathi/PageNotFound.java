package com.alsavia.pragathi;

import android.os.Bundle;
import android.view.View;

/**
 * Shown when the server has nothing to list for the screen that opened it.
 */
public class PageNotFound extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_not_found);
    }

    public void onClickHome(View view) {
        finish();
    }
}
