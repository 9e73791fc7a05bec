/*
 * Stand-in for the barcode scanner library's camera view (me.dm7.barcodescanner:zxing is not
 * served here, and the camera is a device): an empty view that opens no camera. The handler it is
 * given receives a decoded result only when one is handed to it, as a test does.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }
}
