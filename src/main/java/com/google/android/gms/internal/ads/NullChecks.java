package com.google.android.gms.internal.ads;

/**
 * Kotlin-style null checks (as Kotlin's Intrinsics), with Kotlin's messages.
 */
public class NullChecks {

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            // No message, unlike the two checks below.
            throw new NullPointerException();
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            // For example, expression "view.getTag()" gives "view.getTag() must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // The message names the parameter, as Kotlin's own parameter checks do.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
