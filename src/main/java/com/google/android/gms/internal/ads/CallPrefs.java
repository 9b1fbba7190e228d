package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the call lists (PREF_APP): the chosen type, the active (unlocking) type, the
 * selected position and the caller name.
 */
public class CallPrefs {
    public static final String PREFS = "PREF_APP";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE: the file is readable by this app only.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The chosen call type, "audio" or "video". */
    public static String getType(Context context) {
        // audio until a type is saved.
        return prefs(context).getString("TYPE", "audio");
    }

    /** The active type, the one whose active position unlocks; the chosen type until one is saved. */
    public static String getActiveType(Context context) {
        // Read back at each call, so it follows setType until setActiveType saves its own value.
        return prefs(context).getString("ACTIVE_TYPE", getType(context));
    }

    /** The selected position, which is also the active one; -1 means none. */
    public static int getActivePosition(Context context) {
        // -1 until a row is chosen; callers must treat it as no selection.
        return prefs(context).getInt("POSITION", -1);
    }

    /** The selected file index, the name of the cached media file. */
    public static int getFileIndex(Context context) {
        // The same stored value as the position: position 3 gives file index 3.
        return getActivePosition(context);
    }

    public static void setActiveType(Context context, String type) {
        // apply writes in the background; a read right after already sees the new value.
        prefs(context).edit().putString("ACTIVE_TYPE", type).apply();
    }

    public static void setType(Context context, String type) {
        prefs(context).edit().putString("TYPE", type).apply();
    }

    public static void setPosition(Context context, int position) {
        prefs(context).edit().putInt("POSITION", position).apply();
    }

    /** The caller name set in the settings. */
    public static String getCallerName(Context context) {
        // Alien until a name is saved.
        return prefs(context).getString("NAME_CALLING", "Alien");
    }
}
