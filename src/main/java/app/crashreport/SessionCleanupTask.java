/*
 * Wraps CrashController.cleanupSession for one session id as a Callable. It returns null once
 * cleanup finishes, so an executor's future can be waited on.
 */
package app.crashreport;

import java.util.concurrent.Callable;

public final class SessionCleanupTask implements Callable {

    public final CrashController controller;
    public final String sessionId;

    public SessionCleanupTask(CrashController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() throws Exception {
        CrashController.cleanupSession(this.controller, this.sessionId);
        return null;
    }
}
