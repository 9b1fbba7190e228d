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

    public final ConsentStorage storage;
    public final ConsentFormFactory formFactory;
    public final Object lock = new Object();
    public boolean updated;

    public ConsentInformation(ConsentStorage storage, ConsentFormFactory formFactory) {
        this.storage = storage;
        this.formFactory = formFactory;
    }

    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public final int getConsentStatus() {
        return storage.preferences.getInt("consent_status", 0);
    }

    /** Stores the outcome of the update, then reports success (failure is never reported). */
    public final void requestConsentInfoUpdate(Activity activity, ConsentParams params, OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        // The real SDK fetches the status from a server, asynchronously, and may fail.
        storage.preferences.edit().putInt("consent_status", NOT_REQUIRED).apply();
        // Like the SDK, the TCF "GDPR applies" flag goes into the app's default preferences
        storage.context.getSharedPreferences(storage.context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt(GDPR_APPLIES, 0).apply();
        storage.defaultPreferenceKeys.add(GDPR_APPLIES);
        formFactory.formData.set(null);
        synchronized (lock) {
            updated = true;
        }
        successListener.onConsentInfoUpdateSuccess();
    }
}
