// Stand-in for Play services' Task (not served on Maven Central): a result that is set once.
package com.google.android.gms.tasks;

public class Task<T> {
    T result;
    boolean complete;
}
