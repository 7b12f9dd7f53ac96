/*
 * Runnable whose kind selects one of three jobs. Kind 0 reflectively calls ActivityRecreator's
 * stop method on target with argument. Kind 1 logs and hands a work item to the helper. Any other
 * kind clears an ItemRegistry. The two-argument constructor always builds kind 1.
 */
package ui.compat;

import android.util.Log;

import registry.ItemRegistry;

public final class RecreateHelperRunnable implements Runnable {
    public final int kind;

    public RecreateHelperRunnable(N0.a_2 helper, U0.z_2 work) {
        this.kind = 1;
        this.argument = helper;
        this.target = work;
    }

    public RecreateHelperRunnable(int type, Object target, Object argument) {
        this.kind = type;
        this.target = target;
        this.argument = argument;
    }

    public final Object target;
    public final Object argument;

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                try {
                    // The variant taking a reason string is preferred when it was found; otherwise
                    // stopMethod is invoked.
                    if (ActivityRecreator.stopWithReasonMethod != null) {
                        ActivityRecreator.stopWithReasonMethod.invoke(target, argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.stopMethod.invoke(target, argument, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are dropped without logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
            }
            case 1 -> {
                androidx.work.o_2 logger = androidx.work.o_2.e();
                String tag = N0.a_2.d;
                U0.z_2 work = (U0.z_2) target;
                logger.a(tag, "Scheduling work " + work.a);
                N0.a_2 helper = (N0.a_2) argument;
                helper.a.e(work);
            }
            // This branch casts argument, not target, to ItemRegistry.
            default -> ((ItemRegistry) argument).items.clear();
        }
    }
}
