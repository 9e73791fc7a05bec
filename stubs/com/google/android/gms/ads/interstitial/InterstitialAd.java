/*
 * Stand-in for the Google Mobile Ads interstitial (the ads SDK is not served here): no ad ever
 * loads, so every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ads here"));
    }

    public void show(Activity activity) {
    }
}
