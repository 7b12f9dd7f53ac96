/*
 * When run, stores its second constructor argument in the callbacks' activity field; the recreate
 * path passes the activity token there.
 */
package ui.compat;

public final class AssignActivityRunnable implements Runnable {
    public AssignActivityRunnable(ActivityRecreator.ActivityCallbacks callback, Object activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public final Object activity;
    public final ActivityRecreator.ActivityCallbacks callback;

    @Override
    public void run() {
        callback.activity = activity;
    }
}
