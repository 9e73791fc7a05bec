/*
 * Shows a document file through the Google Docs viewer inside a WebView, with screenshots blocked.
 * onCreate picks an upload folder from the intent flags, builds the viewer URL and loads it. The
 * WebViewClient then reveals the page once it has content, reloads it while it renders empty, or
 * on the first resource error closes this screen and opens ConnectionFail. loadFailed is the state
 * both callbacks share, so the error path runs once and a later onPageFinished leaves the view
 * alone.
 */
package com.alsavia.pragathi.Home.Subjects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.R;

public class PdfViewer extends BaseActivity {
    public String fileName;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Set by the first onReceivedError; once true, both WebViewClient callbacks do nothing.
     */
    public boolean loadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_4);

        loadFailed = false;
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);

        boolean isStudy = getIntent().getBooleanExtra("is_study", false);
        boolean isText = getIntent().getBooleanExtra("is_text", false);
        boolean isPractice = getIntent().getBooleanExtra("is_practice", false);
        fileName = getIntent().getStringExtra("file_name");


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(!loadFailed) {
                    // Zero content height means the viewer loaded an empty page, so it is reloaded
                    // until content appears or an error sets loadFailed.
                    if (view.getContentHeight() > 0) {
                        progressBar.setVisibility(View.GONE);
                        // Runs inside the loaded page and hides the first element carrying that
                        // class list; it is injected only after the page has content.
                        webView.loadUrl("javascript:(function() { document.getElementsByClassName(\'ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe\')[0].style.display=\'none\'; })()");
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        view.reload();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(!loadFailed) {
                    // This callback can fire for any failed resource, not only the main page, so
                    // the flag makes the first failure end the screen and ignores the rest.
                    loadFailed = true;
                    findViewById(R.id.webLyt).setVisibility(View.GONE);
                    finish();
                    startActivity(new Intent(PdfViewer.this, ConnectionFail.class));
                }
            }
        });
        String baseUrl = "https://files.example/my/uploads/";
        // The flags are checked in the order isText, isStudy, isPractice, else notes; for example
        // isStudy and isPractice both true gives study_materials/.
        String finalUrl = baseUrl + (isText ? "text_book/" : (isStudy ? "study_materials/" : (isPractice ? "question/" : "notes/"))) + fileName;
        // The file URL is encoded as the viewer's url parameter, so a name with spaces, & or #
        // stays whole; the trailing fragment belongs to the outer viewer URL.
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(finalUrl) + "#toolbar=0&navpanes=0&scrollbar=0");
    }

    public void onClickSubjects_3(View v) {
        finish();
    }
}
