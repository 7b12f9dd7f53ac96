// Stand-in for kotlinx.coroutines' internal CompletedExceptionally (package jobs): the state of a job that failed.
package jobs;

public class FailedResult {
    public final Throwable cause;
    public final boolean handled;

    public FailedResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
