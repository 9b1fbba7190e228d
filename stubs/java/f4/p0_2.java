// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

import com.google.android.gms.internal.ads.mm0;

/** Stands in for the UMP internal form-error builder (zzi). */
public final class p0_2 {
    public final String message;
    public final int code;

    public p0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final mm0 a() {
        return new mm0(code, message);
    }
}
