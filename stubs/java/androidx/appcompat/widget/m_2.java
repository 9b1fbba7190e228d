// Stands in for a renamed Play services class: the runner of a telemetry call (not served here).
package androidx.appcompat.widget;

import services.TelemetryRecord;

/**
 * Carries the record a telemetry call sends; kind is the renamer's tag (24: send telemetry).
 */
public final class m_2 {
    public final int kind;
    public final TelemetryRecord record;

    public m_2(int kind, TelemetryRecord record) {
        this.kind = kind;
        this.record = record;
    }
}
