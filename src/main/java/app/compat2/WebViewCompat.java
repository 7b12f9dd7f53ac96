/*
 * Thin static passthroughs to WebView and WebSettings: the current WebView provider package,
 * reading and writing the safe browsing setting, and a view's current WebViewClient and
 * WebChromeClient.
 */
package app.compat2;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewCompat {
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static boolean isSafeBrowsingEnabled(WebSettings settings) {
        return settings.getSafeBrowsingEnabled();
    }

    public static void setSafeBrowsingEnabled(WebSettings settings, boolean safe) {
        settings.setSafeBrowsingEnabled(safe);
    }

    public static WebViewClient getWebViewClient(WebView webview) {
        return webview.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webview) {
        return webview.getWebChromeClient();
    }
}
