// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * Stands in for the UMP consent storage: a is the application context, b the SDK's own
 * preferences, c the keys the SDK wrote into the app's default preferences.
 */
public final class e_2 {
    public final Context a;
    public final SharedPreferences b;
    public final HashSet<String> c = new HashSet<>();

    public e_2(Context context) {
        this.a = context.getApplicationContext();
        this.b = a.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }
}
