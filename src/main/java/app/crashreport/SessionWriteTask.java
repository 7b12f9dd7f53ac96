/*
 * When called, writes a timestamp and a string to the controller's current log, unless the crash
 * handler is handling a crash. LogMessageListener fills the string slot, named sessionId here,
 * with a log message.
 */
package app.crashreport;

import java.util.concurrent.Callable;

public final class SessionWriteTask implements Callable {

    public final CrashController controller;
    public final long timestamp;
    public final String sessionId;

    public SessionWriteTask(CrashController controller, long timestamp, String sessionId) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() throws Exception {
        CrashHandler handler = this.controller.crashHandler;
        // A null handler never blocks the write.
        if (handler != null) {
            if (handler.handlingCrash.get()) {
                return null;
            }
        }

        this.controller.logFileManager.currentLog.writeToLog(this.timestamp, this.sessionId);
        return null;
    }
}
