/*
 * Wraps a report request as a Callable. An executor can then run CrashReportCore.submitReport for
 * the owner and hand back whatever it returns.
 */
package app.crashreport;

import java.util.concurrent.Callable;

import app.crashreport.requests.ReportRequest;

public final class ReportSubmitTask implements Callable {

    public final CrashReportCore owner;
    public final ReportRequest request;

    public ReportSubmitTask(CrashReportCore owner, ReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        return CrashReportCore.submitReport(this.owner, this.request);
    }
}
