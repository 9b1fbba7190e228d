// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * Stands in for the UMP consent storage: context is the application context, preferences the
 * SDK's own preferences, defaultPreferenceKeys the keys the SDK wrote into the app's default
 * preferences.
 */
public final class ConsentStorage {
    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet<String> defaultPreferenceKeys = new HashSet<>();

    public ConsentStorage(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }
}
