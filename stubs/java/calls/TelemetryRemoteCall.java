// Stands in for a renamed Play services class: the remote call that sends telemetry (not served here).
package calls;

import services.TelemetryRecord;

/**
 * Carries the record a telemetry call sends; kind is a tag that nothing reads (24: send telemetry).
 */
public final class TelemetryRemoteCall {
    public final int kind;
    public final TelemetryRecord record;

    public TelemetryRemoteCall(int kind, TelemetryRecord record) {
        this.kind = kind;
        this.record = record;
    }
}
