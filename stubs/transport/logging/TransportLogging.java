// Stand-in for Firebase datatransport's logging (not served): log lines under a "TRuntime." tag.
package transport.logging;

import android.util.Log;

public final class TransportLogging {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d(getTag(tag), String.format(format, arg));
    }
}
