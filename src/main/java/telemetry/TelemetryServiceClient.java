/*
 * Configures a ServiceClient connection to the client telemetry service of Google Play services.
 * It supplies the binder descriptor, start action, minimum version, features and connect-time
 * extras, and turns the returned binder into a TelemetryServiceProxy. The TelemetryOptions passed
 * in are read only when the extras bundle is built.
 */
package telemetry;

import features.FeatureSets;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.verification.Feature;

import calls.ConnectedListener;
import calls.ConnectionFailedListener;

import services.ServiceClient;
import services.ServiceClientConfig;
import services.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {

    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ServiceClientConfig config, TelemetryOptions telemetryOptions,
            ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        super(context, looper, 270, config, connectedListener, failedListener);
        this.options = telemetryOptions;
    }

    @Override
    public final int getMinVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // In the same process, queryLocalInterface can return a local object, which is reused if
        // it is already a TelemetryServiceProxy; otherwise the binder is wrapped in a new proxy.
        // The descriptor must match getDescriptor and the proxy's.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface
                : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getFeatures() {
        return FeatureSets.ALL;
    }

    @Override
    public final Bundle getExtraArgs() {
        TelemetryOptions telemetryOptions = this.options;
        Bundle bundle = new Bundle();
        String str = telemetryOptions.api;
        // The api entry is added only when set, so an unset api leaves the bundle empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
