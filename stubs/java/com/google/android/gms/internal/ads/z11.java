// Stands in for Google Mobile Ads' (obfuscated) ad load callback base: x = failed, y = loaded.
package com.google.android.gms.internal.ads;

import request.LoadError;

public abstract class z11 {
    /** The load failed. */
    public abstract void x(LoadError error);

    /** The load succeeded; ad is the loaded ad (an aq or a FullScreenAd). */
    public abstract void y(Object ad);
}
