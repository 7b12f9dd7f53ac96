// Stand-in for Play services' TaskCompletionSource (not served on Maven Central): completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(T result) {
        if (task.complete) {
            return false;
        }
        task.result = result;
        // Unlike Play services, no listeners run.
        task.complete = true;
        return true;
    }
}
