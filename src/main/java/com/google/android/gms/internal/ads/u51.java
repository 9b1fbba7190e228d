package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

import tasks.ReviewTask;

/**
 * The app's shared helpers: Kotlin-style null checks, a failed review task, and the preferences of
 * the call lists (PREF_APP): the chosen type, the active (unlocking) type, the selected position
 * and the caller name.
 */
public class u51 {
    public static final String PREFS = "PREF_APP";

    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** A review task that has already failed with the given exception. */
    public static ReviewTask n(Exception exception) {
        ReviewTask task = new ReviewTask();
        task.setException(exception);
        return task;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The chosen call type, "audio" or "video". */
    public static String p(Context context) {
        return prefs(context).getString("TYPE", "audio");
    }

    /** The active type, the one whose active position unlocks; the chosen type until one is saved. */
    public static String o(Context context) {
        return prefs(context).getString("ACTIVE_TYPE", p(context));
    }

    /** The selected position, which is also the active one; -1 means none. */
    public static int v(Context context) {
        return prefs(context).getInt("POSITION", -1);
    }

    /** The selected file index, the name of the cached media file. */
    public static int s(Context context) {
        return v(context);
    }

    public static void M(Context context, String type) {
        prefs(context).edit().putString("ACTIVE_TYPE", type).apply();
    }

    public static void N(Context context, String type) {
        prefs(context).edit().putString("TYPE", type).apply();
    }

    public static void Q(Context context, int position) {
        prefs(context).edit().putInt("POSITION", position).apply();
    }

    /** The caller name set in the settings. */
    public static String r(Context context) {
        return prefs(context).getString("NAME_CALLING", "Alien");
    }

    /** Removes the given consent keys from the app's default preferences. */
    public static void Y(Object context, HashSet keys) {
        Context ctx = (Context) context;
        SharedPreferences.Editor editor =
                ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }
}
