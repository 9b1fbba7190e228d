package telemetry;

import android.content.Context;
import android.os.Looper;

import calls.ConnectedListener;
import calls.ConnectionFailedListener;

import services.ServiceClient;
import services.ServiceClientConfig;
import services.TelemetryOptions;

/**
 * Builds the telemetry API's service client.
 */
public final class ClientBuilder {
    // A number that nothing reads; TelemetryClient passes 0.
    public ClientBuilder(int kind) {
    }

    public final ServiceClient buildClient(Context context, Looper looper, ServiceClientConfig config,
            TelemetryOptions options, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        return new TelemetryServiceClient(context, looper, config, options, connectedListener, failedListener);
    }
}
