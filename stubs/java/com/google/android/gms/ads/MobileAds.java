// Stands in for Google Mobile Ads' MobileAds (play-services-ads is not available here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Initialisation entry point of the ads stand-in. The stand-in's loads (interstitial, rewarded,
 * banner) succeed at once unless a test has switched them to fail with setLoadsFail(true).
 */
public final class MobileAds {
    private static boolean initialized;
    private static boolean loadsFail;

    private MobileAds() {
    }

    /** Marks the SDK initialised and reports completion to the listener at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Test switch: while set, every ad load fails with "no fill". Only a test's own call sets it. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean loadsFail() {
        return loadsFail;
    }
}
