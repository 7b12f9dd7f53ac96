// Stand-in for Play services' SuccessContinuation (not served on Maven Central): maps a task's result to a new task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
