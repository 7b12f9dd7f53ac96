/*
 * Runnable whose kind selects the work. Kind 0 recreates an Activity, kinds 1 and 2 pass the
 * target to static methods of the classes it is cast to, and any other kind runs it as a
 * DeferredTask. On older platforms, kind 0 reads the token and main thread through
 * ActivityRecreator's reflected fields and registers lifecycle callbacks. It then posts an
 * AssignActivityRunnable, relaunches or recreates, and posts an UnregisterCallbacksRunnable.
 */
package ui.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.vungle.ads.v_2$a;

import deferred.DeferredTask;

public final class ActivityRecreateRunnable implements Runnable {

    public ActivityRecreateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                Activity activity = (Activity) target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                // From API 28 the framework recreate is used directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 without a reflected relaunch method, plain recreate is used.
                if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                        && ActivityRecreator.relaunchMethod == null) {
                    activity.recreate();
                    return;
                }
                // The manual path needs at least one reflected stop method; otherwise control
                // falls through to the recreate at the end.
                if (ActivityRecreator.stopMethod != null
                        || ActivityRecreator.stopWithReasonMethod != null) {
                    try {
                        Object token = ActivityRecreator.tokenField.get(activity);
                        // A null token or main thread means the reflected state is unusable, so
                        // recreation falls back to the normal call.
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object mainThread = ActivityRecreator.mainThreadField.get(activity);
                        if (mainThread == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        ActivityRecreator.ActivityCallbacks callbacks = new ActivityRecreator.ActivityCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        // The token is set on the callbacks by a posted runnable, so it arrives
                        // whenever the handler processes it rather than immediately.
                        ActivityRecreator.handler.post(new AssignActivityRunnable(callbacks, token));
                        // On 26 and 27 this point is reached only when relaunchMethod was found,
                        // given the earlier check.
                        boolean android_O_complete = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27);

                        try {
                            if (android_O_complete) {
                                // The reflected call must match the platform method's parameters
                                // exactly. Otherwise invoke throws, the outer catch swallows it,
                                // and the final recreate runs.
                                ActivityRecreator.relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                        } finally {

                            // The unregister is posted whether or not the relaunch throws.
                            ActivityRecreator.handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                        }
                        return;
                    } catch (Throwable ignore) {
                    }
                }
                activity.recreate();
            }
            case 1 -> v_2$a.f((com.vungle.ads.v_2) target);
            case 2 -> com.vungle.ads.internal.j_2.d((com.vungle.ads.internal.j_2) target);
            // The target must be a DeferredTask for every kind other than 0, 1 and 2, or the cast
            // fails.
            default -> DeferredTask.runTask((DeferredTask) target);
        }
    }

}
