/*
 * Shows a title and a body text from string resources on a shared text-page layout. title() and
 * text() pick the two resources and onCreate reads them after setting the layout, so a subclass
 * that overrides them changes only the text.
 */
package com.alsavia.pragathi.Help;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

/**
 * A page of help text; TermsAndPrivacy is the same page with the terms.
 */
public class Help extends BaseActivity {

    public int title() {
        return R.string.help;
    }

    public int text() {
        return R.string.help_text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ((TextView) findViewById(R.id.titleTV)).setText(title());
        ((TextView) findViewById(R.id.textTV)).setText(text());
    }

    public void onClickHome(View view) {
        finish();
    }
}
