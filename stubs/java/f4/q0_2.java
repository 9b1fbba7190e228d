// Stand-in for the UMP consent SDK's ConsentInformation (UMP not served here).
package f4;

import android.app.Activity;
import android.content.Context;

import params.ConsentParams;

/**
 * Stands in for the UMP ConsentInformation (zzj). The info update succeeds at once with consent
 * not required and no form to show. a is the storage, c the form factory, d the lock of e
 * (whether an info update has been done).
 */
public final class q0_2 {
    public static final int NOT_REQUIRED = 1;
    public static final String GDPR_APPLIES = "IABTCF_gdprApplies";

    public final e_2 a;
    public final j_2 c;
    public final Object d = new Object();
    public boolean e;

    public q0_2(e_2 storage, j_2 formFactory) {
        this.a = storage;
        this.c = formFactory;
    }

    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public final int a() {
        return a.b.getInt("consent_status", 0);
    }

    /** Stores the outcome of the update, then reports success (failure is never reported). */
    public final void requestUpdate(Activity activity, ConsentParams params, l5.b_2 successListener, l5.a_2 failureListener) {
        a.b.edit().putInt("consent_status", NOT_REQUIRED).apply();
        // Like the SDK, the TCF "GDPR applies" flag goes into the app's default preferences
        a.a.getSharedPreferences(a.a.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt(GDPR_APPLIES, 0).apply();
        a.c.add(GDPR_APPLIES);
        c.b.set(null);
        synchronized (d) {
            e = true;
        }
        successListener.b();
    }
}
