// Stand-in for the UMP consent SDK's FormError (UMP not served here).
package com.google.android.gms.internal.ads;

/** Stands in for the UMP FormError: an error code and its message. */
public final class mm0 {
    public final int errorCode;
    public final String message;

    public mm0(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
