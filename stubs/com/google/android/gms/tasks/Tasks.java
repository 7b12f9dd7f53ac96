// Stand-in for Play services' Tasks (not served on Maven Central): forResult gives an already completed task.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
