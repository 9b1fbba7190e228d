// Stands in for AndroidX's MultiDex (multidex, not served here).
package support;

import android.content.Context;
import android.util.Log;

/**
 * Makes the app's secondary dex files loadable. The app needs Android 5.0 (API 21), which loads
 * them natively, so there is nothing to install.
 */
public final class ContextInstaller {
    private ContextInstaller() {
    }

    public static void install(Context context) {
        Log.i("ContextInstaller", "VM has multidex support, nothing to install");
    }
}
