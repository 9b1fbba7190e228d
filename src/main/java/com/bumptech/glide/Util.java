package com.bumptech.glide;

import android.view.View;

/** Static helpers: the message for a bad position index, and the right-to-left layout test. */
public final class Util {

    /**
     * Message for a position outside 0..size, e.g. outOfRangeMessage(4, 3, "index") gives
     * "index (4) must not be greater than size (3)".
     */
    public static String outOfRangeMessage(int index, int size, String desc) {
        // Checked before size, so outOfRangeMessage(-1, 3, "index") gives "index (-1) must not be
        // negative".
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        // A negative size is a caller error, not a range message.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /** Whether the view is laid out right to left. */
    public static boolean isLayoutRtl(View view) {
        // View.getLayoutDirection exists from API 17.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
