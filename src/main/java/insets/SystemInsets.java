package insets;

import graphics.InsetValues;

/**
 * Window insets by type: 7 is the system bars (status, navigation, caption), 32 the mandatory
 * system gestures.
 */
public final class SystemInsets {
    public static final int SYSTEM_BARS = 7;
    public static final int MANDATORY_SYSTEM_GESTURES = 32;
    public final InsetValues systemBars;
    public final InsetValues mandatoryGestures;

    public SystemInsets(InsetValues systemBars, InsetValues mandatoryGestures) {
        this.systemBars = systemBars;
        this.mandatoryGestures = mandatoryGestures;
    }

    /** For a mask of several types, the larger inset on each side. */
    public InsetValues getInsets(int typeMask) {
        InsetValues result = InsetValues.NONE;
        if ((typeMask & SYSTEM_BARS) != 0) {
            result = InsetValues.max(result, systemBars);
        }
        if ((typeMask & MANDATORY_SYSTEM_GESTURES) != 0) {
            result = InsetValues.max(result, mandatoryGestures);
        }
        return result;
    }

    public int getSystemBottom() {
        return systemBars.bottom;
    }
}
