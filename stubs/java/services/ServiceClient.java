// Stands in for Play services' GmsClient (play-services-base, not served here). Play services
// are not installed here, so connect() always fails with SERVICE_MISSING.
package services;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.verification.Feature;

import calls.ConnectedListener;
import calls.ConnectionFailedListener;

/**
 * Client of one Play services service, found by its start action and descriptor.
 */
public abstract class ServiceClient implements client.ApiClient {
    // ConnectionResult.SERVICE_MISSING
    public static final int SERVICE_MISSING = 1;

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ServiceClientConfig config;
    public final ConnectedListener connectedListener;
    public final ConnectionFailedListener failedListener;

    public ServiceClient(Context context, Looper looper, int serviceId, ServiceClientConfig config,
            ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.config = config;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    /** Wraps the service's binder in its interface. */
    public abstract IInterface createInterface(IBinder binder);

    /** The features the service offers. */
    public abstract Feature[] getFeatures();

    /** Extras sent with the service request. */
    public abstract Bundle getExtraArgs();

    /** The interface descriptor of the service's binder. */
    public abstract String getDescriptor();

    /** The action of the intent that starts the service. */
    public abstract String getStartAction();

    /** Whether the service is looked up in the dynamically loaded Play services module. */
    public abstract boolean usesDynamicLookup();

    /** Connects to the service: here it is missing, so the failed listener is told at once. */
    public void connect() {
        // Runs at once on the caller's thread with a bare code; Play services' client posts a
        // ConnectionResult to its looper.
        failedListener.onConnectionFailed(SERVICE_MISSING);
    }
}
