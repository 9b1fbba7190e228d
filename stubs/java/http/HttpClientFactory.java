// Stand-in for the renamed downloader's OkHttp-like HTTP client factory (not served here); also the content-server URL setting.
package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import downloader.DownloaderConfig;

/**
 * Stands in for the downloader library's HTTP client factory (OkHttp-like). Every HTTP fetch of
 * the app goes through resolve(): the code's content server https://203.0.113.10 is never called,
 * the JVM system property "content.server" (e.g. http://127.0.0.1:8123) takes its place.
 */
public final class HttpClientFactory {
    public static final String CODE_SERVER = "https://203.0.113.10";
    /** The house ads' icon host, served by the same setting's server under /icons/. */
    public static final String ICON_SERVER = "https://play-lh.googleusercontent.com";

    /** The number SplashView passes (29); nothing reads it. */
    public final int kind;

    public HttpClientFactory(int kind) {
        this.kind = kind;
    }

    /** Replaces the leading code server (or icon host) with the "content.server" property when it is set. */
    public static String resolve(String url) {
        String server = System.getProperty("content.server");
        if (server != null && !server.isEmpty()) {
            for (String named : new String[] {CODE_SERVER, ICON_SERVER}) {
                if (url.startsWith(named)) {
                    return server + url.substring(named.length());
                }
            }
        }
        return url;
    }

    /** Opens a GET connection to the resolved url with the downloader's timeouts. */
    public HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        DownloaderConfig config = DownloaderConfig.instance;
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        return connection;
    }
}
