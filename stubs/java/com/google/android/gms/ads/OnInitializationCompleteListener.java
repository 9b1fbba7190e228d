// Stands in for Google Mobile Ads' OnInitializationCompleteListener (without the adapter status map).
package com.google.android.gms.ads;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
