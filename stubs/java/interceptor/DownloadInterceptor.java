// Stand-in for the renamed PRDownloader library (not served here).
package interceptor;

import java.net.HttpURLConnection;

import downloader.DownloaderConfig;

/** Stands in for the renamed downloader's request interceptor: adds the configured headers. */
public final class DownloadInterceptor {

    public final void intercept(HttpURLConnection connection) {
        String userAgent = DownloaderConfig.instance.userAgent;
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
    }
}
