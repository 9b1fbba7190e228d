package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * The consent keys kept in the app's default preferences.
 */
public final class ConsentPreferences {

    private ConsentPreferences() {
    }

    /** Removes the given consent keys from the app's default preferences. */
    public static void removeKeys(Object context, HashSet keys) {
        // context must be a Context; any other object throws ClassCastException.
        Context ctx = (Context) context;
        // The default preferences file is named after the package plus _preferences.
        SharedPreferences.Editor editor =
                ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (Object key : keys) {
            // Keys must be Strings; an empty set still applies an empty edit.
            editor.remove((String) key);
        }
        editor.apply();
    }
}
