// Stand-in for the renamed PRDownloader library (not served here).
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the renamed PRDownloader's entry point: init() sets up the download thread and
 * the main-thread handler that the downloads report to.
 */
public final class Downloader {
    public static ExecutorService executor;
    public static Handler mainHandler;

    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
