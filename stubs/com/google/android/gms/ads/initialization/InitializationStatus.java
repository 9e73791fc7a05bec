/*
 * Stand-in for the ads SDK's set-up status (the ads SDK is not served here): it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
