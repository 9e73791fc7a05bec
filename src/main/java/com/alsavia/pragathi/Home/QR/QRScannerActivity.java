package com.alsavia.pragathi.Home.QR;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Fills the screen with a camera-backed QR scanner. When a code is decoded, it opens Class_book_2
 * with the scanned text as "videoid" and isQR true, then closes itself.
 */
public class QRScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler and camera are set up again on each resume, because onPause stops the
        // camera.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        runOnUiThread(()-> {
            // Starting the next screen and finishing this one are posted to the UI thread.
            startActivity(new Intent(this, Class_book_2.class).putExtra("videoid", rawResult.getText()).putExtra("isQR", true));
            finish();
        });
    }
}
