package intents;

import android.app.PendingIntent;
import android.os.Build;

public final class IntentFlags {
    /** FLAG_IMMUTABLE where it exists (API 23+), else 0. */
    public static final int baseFlag = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
}
