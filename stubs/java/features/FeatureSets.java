// Stands in for Play services' feature constants (play-services-base, not served here).
package features;

import app.verification.Feature;

/**
 * The features the telemetry service offers.
 */
public final class FeatureSets {
    public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] ALL = {TELEMETRY};
}
