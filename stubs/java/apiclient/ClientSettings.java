// Stands in for Play services' GoogleApi.Settings (play-services-base, not served here).
package apiclient;

import android.os.Looper;

/**
 * Where an API's callbacks run; DEFAULT uses the main looper.
 */
public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings(null);

    // null means the main looper, looked up when a call is made.
    public final Looper looper;

    public ClientSettings(Looper looper) {
        this.looper = looper;
    }
}
