// Stands in for Play services' TelemetryLoggingOptions (play-services-base, not served here).
package services;

/**
 * Options sent to the telemetry service; api is left out of the request when null.
 */
public final class TelemetryOptions {
    public static final TelemetryOptions DEFAULT = new TelemetryOptions(null);

    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
