package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import http.HttpClientFactory;
import shapes.PathBuilder;

/**
 * The app's static state and helpers (music flag, media download, theme colour) and the base of
 * the shape treatments, whose k() draws a corner into a path.
 */
public abstract class f_2 {
    /** Whether the menu music is on. */
    public static boolean j;

    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    /** Draws the treatment for the given angle and radius into the path. */
    public abstract void k(float angle, float radius, PathBuilder path);

    /**
     * Downloads url into target; blocks, so callers run it off the main thread. The data goes to
     * a part file first, so target exists only once the download is complete.
     */
    public static void g(Context context, File target, String url) throws IOException {
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpClientFactory.resolve(url)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
        } finally {
            connection.disconnect();
            part.delete();
        }
    }

    /** The colour of a theme attribute, or defaultColor when the theme does not set it. */
    public static int i(Context context, int attrResId, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
