/*
 * Null guard that returns its argument, so a check can wrap an expression inline.
 */
package com.bumptech.glide;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
