// Stands in for Play services' GoogleApi (play-services-base, not served here). Play services
// can't run here: each call builds the API's service client, whose connection fails, and the
// call's task fails with that.
package apiclient;

import android.content.Context;
import android.os.Looper;

import calls.ConnectedListener;
import calls.ConnectionFailedListener;
import calls.TaskCall;

import services.ServiceClient;
import services.ServiceClientConfig;
import services.TelemetryOptions;

import tasks.ReviewTask;
import tasks.ReviewTaskSource;

/**
 * Entry point of one API: each call connects a service client and runs on it.
 */
public class ApiClient {
    public final Context context;
    public final Api api;
    public final TelemetryOptions options;
    public final ClientSettings settings;

    public ApiClient(Context context, Api api, TelemetryOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /**
     * Connects the API's service client to run call on it; the returned task fails when the
     * connection does, which is always the case here.
     */
    public final ReviewTask doCall(int method, final TaskCall call) {
        // method and call are ignored; GoogleApi runs the call once connected, while this task can
        // only fail.
        final ReviewTaskSource source = new ReviewTaskSource();
        Looper looper = settings.looper != null ? settings.looper : Looper.getMainLooper();
        CallListener listener = new CallListener(source);
        ServiceClient client = api.builder.buildClient(context, looper, new ServiceClientConfig(),
                options, listener, listener);
        client.connect();
        return source.task;
    }

    private final class CallListener implements ConnectedListener, ConnectionFailedListener {
        private final ReviewTaskSource source;

        CallListener(ReviewTaskSource source) {
            this.source = source;
        }

        @Override
        public void onConnectionFailed(int resultCode) {
            source.task.setException(new IllegalStateException(
                    api.name + " is not available: connection failed with result " + resultCode));
        }
    }
}
