/*
 * Removes lifecycle callbacks from the application when run; the recreate path posts it after
 * relaunching, even when the relaunch throws.
 */
package ui.compat;

import android.app.Application;

public final class UnregisterCallbacksRunnable implements Runnable {
    public UnregisterCallbacksRunnable(Application application, ActivityRecreator.ActivityCallbacks callback) {
        this.application = application;
        this.callback = callback;
    }

    public final Application application;
    public final ActivityRecreator.ActivityCallbacks callback;

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callback);
    }
}
