// Stands in for Play services' TelemetryData (play-services-base, not served here).
package services;

/**
 * One batch of telemetry to send; its content never leaves this build (the service is missing).
 */
public final class TelemetryRecord {
}
