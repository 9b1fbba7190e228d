// Stands in for Play services' TaskApiCall.Builder (play-services-base, not served here).
package calls;

import app.verification.Feature;

/**
 * Collects a call's features and runner; a call needs a runner.
 */
public final class CallBuilder {
    public Feature[] features;
    // Missing features are resolved (by updating Play services) unless this is cleared.
    public boolean autoResolveMissingFeatures = true;
    public TelemetryRemoteCall runner;

    public final TaskCall build() {
        if (runner == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new TaskCall(features, autoResolveMissingFeatures, runner);
    }
}
