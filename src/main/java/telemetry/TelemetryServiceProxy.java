/*
 * Binder proxy bound to the same interface descriptor string that TelemetryServiceClient uses.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class TelemetryServiceProxy extends BaseProxy {

    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

}
