package app.verification;

import android.content.Context;

/**
 * Callers compare the result with 0; any other value is an error code.
 */
public interface AvailabilityCheck {
    /** 0 when the service is there in at least minVersion, otherwise an error code. */
    int checkAvailability(Context context, int minVersion);
}
