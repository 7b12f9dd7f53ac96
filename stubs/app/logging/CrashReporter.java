// Stand-in for the crash reporter (Firebase Crashlytics, not served): a reported error is only logged.
package app.logging;

import android.util.Log;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Log.w("CrashReporter", "non-fatal", error);
    }
}
