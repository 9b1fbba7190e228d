// Stand-in for the renamed PRDownloader library (not served here).
package downloader;

import http.HttpClientFactory;
import interceptor.DownloadInterceptor;

/** Stands in for the renamed PRDownloader's PRDownloaderConfig: the shared download settings. */
public final class DownloaderConfig {
    public static final DownloaderConfig instance = new DownloaderConfig();

    public int readTimeout = 20000;
    public int connectTimeout = 20000;
    public String userAgent;
    public DownloadInterceptor interceptor;
    public HttpClientFactory httpClientFactory;
}
