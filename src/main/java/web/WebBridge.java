package web;

import android.webkit.WebView;

/**
 * The WebView that messages are posted to.
 */
public final class WebBridge {
    public final WebView webView;

    public WebBridge(WebView webView) {
        this.webView = webView;
    }
}
