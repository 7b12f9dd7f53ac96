/*
 * Static passthroughs for WebView tracing and process-wide WebView state: the TracingController
 * singleton, stopping and querying tracing, the WebView class loader, the data directory suffix
 * and a WebView's looper.
 */
package app.compat2;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class WebViewTracingCompat {

    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static boolean stopTracing(
            TracingController tracingController, OutputStream outputStream, Executor executor) {
        // stop writes the collected trace data to outputStream using executor and returns the
        // platform's result.
        return tracingController.stop(outputStream, executor);
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static void setDataDirectorySuffix(String suffix) {
        // The platform accepts this only before the process creates its first WebView; later calls
        // throw IllegalStateException.
        WebView.setDataDirectorySuffix(suffix);
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    public static void startTracing(TracingController controller, K0.b_2
            tracingConfig) {
        TracingConfigCompat.createTracingConfigBuilder();
        // Always fails with a NullPointerException.
        throw null;
    }

}
