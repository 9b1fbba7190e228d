// Stands in for Play services' TaskApiCall (play-services-base, not served here).
package calls;

import androidx.appcompat.widget.m_2;

import app.verification.Feature;

/**
 * One call of an API: the features it needs and the runner that carries its request.
 */
public final class TaskCall {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final m_2 runner;

    public TaskCall(Feature[] features, boolean autoResolveMissingFeatures, m_2 runner) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.runner = runner;
    }
}
