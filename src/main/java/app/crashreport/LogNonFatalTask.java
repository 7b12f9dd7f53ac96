/*
 * Records a non-fatal throwable for the current crash session when run. Nothing is written while
 * the crash handler is handling a crash. With no open session, only a warning is logged. Otherwise
 * the coordinator persists the event as an error with a timestamp in seconds.
 */
package app.crashreport;

import android.util.Log;

public final class LogNonFatalTask implements Runnable {

    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public LogNonFatalTask(CrashController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final void run() {
        CrashHandler handler = this.controller.crashHandler;
        // A null handler counts as not handling a crash.
        if (handler == null || !handler.handlingCrash.get()) {
            // Integer division turns milliseconds into whole seconds, so 1500 ms becomes 1.
            long timestampSeconds = this.timestamp / 1000L;
            String sessionId = this.controller.getCurrentSessionId();
            if (sessionId == null) {
                Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable)null);
            } else {
                ReportCoordinator coordinator = this.controller.reportingCoordinator;
                Thread thread = this.thread;
                Throwable throwable = this.throwable;
                String message = "Persisting non-fatal event for session ".concat(sessionId);
                // The verbose line is written only when the tag's log level allows it.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, (Throwable)null);
                }

                coordinator.persistEvent(throwable, thread, sessionId, "error", timestampSeconds, false);
            }
        }
    }
}
