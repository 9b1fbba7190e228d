// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the UMP internal main-thread handler holder. */
public final class x_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
