/*
 * Forwards each log message to the crash controller's worker as a SessionWriteTask. The task is
 * stamped with the milliseconds elapsed since the owner's start time.
 */
package app.crashreport;

import app.crashreport.events.LogListener;

/**
 * The owner supplies both the start time and the controller whose worker receives the task.
 */
public final class LogMessageListener implements LogListener {

    public final CrashReportCore owner;

    public LogMessageListener(CrashReportCore owner) {
        this.owner = owner;
    }

    @Override
    public final void onLog(String message) {
        long elapsed = System.currentTimeMillis() - this.owner.startTime;
        CrashController controller = this.owner.controller;
        controller.worker.submit(new SessionWriteTask(controller, elapsed, message));
    }
}
