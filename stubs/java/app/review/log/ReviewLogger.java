// Stand-in for Play Core's logger (Play Core not served here).
package app.review.log;

import android.util.Log;

import java.util.Locale;

/**
 * Logs under the "PlayCore" tag with its own tag in front of each message.
 */
public class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        if (args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return tag + " : " + message;
    }
}
