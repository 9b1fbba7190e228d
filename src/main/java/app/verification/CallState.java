package app.verification;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallState {
    /** Shared state flag read by AvailabilityHandler. */
    public static final AtomicBoolean stateFlag = new AtomicBoolean();
}
