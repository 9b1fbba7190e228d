// Stands in for Play services' TaskApiCall (play-services-base, not served here).
package calls;

import app.verification.Feature;

/**
 * One call of an API: the features it needs and the runner that carries its request.
 */
public final class TaskCall {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final TelemetryRemoteCall runner;

    public TaskCall(Feature[] features, boolean autoResolveMissingFeatures, TelemetryRemoteCall runner) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.runner = runner;
    }
}
