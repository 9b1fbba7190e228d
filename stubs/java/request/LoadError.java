// Stands in for Google Mobile Ads' LoadAdError.
package request;

import com.google.android.gms.ads.MobileAds;

public final class LoadError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error a stand-in load reports for adUnitId, or null when the load succeeds. */
    public static LoadError check(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id.");
        }
        if (MobileAds.loadsFail()) {
            return new LoadError(ERROR_CODE_NO_FILL, "No fill.");
        }
        return null;
    }

    @Override
    public String toString() {
        return "LoadError(" + code + ", " + message + ")";
    }
}
