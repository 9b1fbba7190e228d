// Stand-in for the UMP consent SDK's ConsentInformation (UMP not served here).
package consent;

import android.app.Activity;
import android.content.Context;

import params.ConsentParams;

/**
 * Stands in for the UMP ConsentInformation (zzj). The info update succeeds at once with consent
 * not required and no form to show. updated tells whether an info update has been done; lock
 * guards it.
 */
public final class ConsentInformation {
    public static final int NOT_REQUIRED = 1;
    public static final String GDPR_APPLIES = "IABTCF_gdprApplies";

    public final f4.e_2 storage;
    public final f4.j_2 formFactory;
    public final Object lock = new Object();
    public boolean updated;

    public ConsentInformation(f4.e_2 storage, f4.j_2 formFactory) {
        this.storage = storage;
        this.formFactory = formFactory;
    }

    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public final int getConsentStatus() {
        return storage.b.getInt("consent_status", 0);
    }

    /** Stores the outcome of the update, then reports success (failure is never reported). */
    public final void requestConsentInfoUpdate(Activity activity, ConsentParams params, OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        storage.b.edit().putInt("consent_status", NOT_REQUIRED).apply();
        // Like the SDK, the TCF "GDPR applies" flag goes into the app's default preferences
        storage.a.getSharedPreferences(storage.a.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt(GDPR_APPLIES, 0).apply();
        storage.c.add(GDPR_APPLIES);
        formFactory.b.set(null);
        synchronized (lock) {
            updated = true;
        }
        successListener.onConsentInfoUpdateSuccess();
    }
}
