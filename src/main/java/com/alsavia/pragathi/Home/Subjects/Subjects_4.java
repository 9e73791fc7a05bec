/*
 * Shows a study material or notes file through the Google Docs viewer in a WebView, with
 * screenshots blocked. Once the page has content it removes the toolbar element and reveals the
 * view; an empty page is reloaded. Unlike PdfViewer it has no error callback and appends no
 * fragment to the viewer URL.
 */
package com.alsavia.pragathi.Home.Subjects;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class Subjects_4 extends BaseActivity {
    public String fileName;
    public ProgressBar progressBar;
    public WebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_4);

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webView);

        boolean isStudy = getIntent().getBooleanExtra("is_study", false);
        fileName = getIntent().getStringExtra("file_name");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if(view.getContentHeight() > 0) {
                    progressBar.setVisibility(View.GONE);
                    // Removes the first element with role toolbar; if none exists, querySelector
                    // returns null and the script fails inside the page without affecting the app.
                    webView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
                    webView.setVisibility(View.VISIBLE);
                }
                else {
                    view.reload();
                }
            }
        });
        String baseUrl = "https://files.example/my/uploads/";
        // isStudy picks study_materials/, otherwise notes/; the name is appended as is here and
        // the whole URL is then encoded as the url parameter.
        String finalUrl = baseUrl + (isStudy ? "study_materials/" : "notes/") + fileName;
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(finalUrl));
    }

    public void onClickSubjects_3(View v) {
        finish();
    }
}
