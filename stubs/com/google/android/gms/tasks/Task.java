// Stand-in for Play services' Task (not served on Maven Central): a result that is set once.
package com.google.android.gms.tasks;

public class Task<T> {
    T result;
    Exception exception;
    boolean complete;

    public boolean isComplete() {
        return complete;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
