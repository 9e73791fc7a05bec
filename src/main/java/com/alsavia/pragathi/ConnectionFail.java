package com.alsavia.pragathi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shown when a server call fails. "Try again" closes it, so that the screen that opened it for a
 * result can load again.
 */
public class ConnectionFail extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_fail);
        if (getIntent().getBooleanExtra("isMaintenance", false)) {
            ((TextView) findViewById(R.id.msgTV)).setText(R.string.maintenance_msg);
        }
    }

    public void onClickRetry(View view) {
        setResult(RESULT_OK);
        finish();
    }
}
