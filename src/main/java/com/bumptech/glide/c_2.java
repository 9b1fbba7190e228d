package com.bumptech.glide;

import android.view.View;

/**
 * Two roles: static helpers (index message, RTL test), and the base of full-screen ad content
 * callbacks, whose events do nothing unless a subclass overrides them.
 */
public class c_2 {

    /**
     * Message for a position outside 0..size, e.g. O(4, 3, "index") gives
     * "index (4) must not be greater than size (3)".
     */
    public static String O(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /** Whether the view is laid out right to left. */
    public static boolean q(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The ad was dismissed. */
    public void r() {
    }

    /** The ad failed to show. */
    public void s() {
    }

    /** The ad was shown. */
    public void t() {
    }
}
