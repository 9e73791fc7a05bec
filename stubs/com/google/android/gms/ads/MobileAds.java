/*
 * Stand-in for the Google Mobile Ads SDK's set-up (the ads SDK is not served here): nothing is set
 * up and no ad ever loads; the listener hears at once that the set-up is done.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
