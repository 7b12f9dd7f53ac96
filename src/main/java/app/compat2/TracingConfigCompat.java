/*
 * Creates a TracingConfig.Builder and discards it without building anything.
 */
package app.compat2;

import android.webkit.TracingConfig;

public final class TracingConfigCompat {

    public static void createTracingConfigBuilder() {
        new TracingConfig.Builder();
    }
}
