/*
 * Stand-in for the ads SDK's set-up listener (the ads SDK is not served here).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
