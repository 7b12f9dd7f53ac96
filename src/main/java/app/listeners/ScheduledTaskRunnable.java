package app.listeners;

import com.selredex.camscanner.docreader.activities.GetStartActivity;

/**
 * Mode 0: the left icon of the intro's last page goes back one page, as a right swipe does.
 */
public final class ScheduledTaskRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ScheduledTaskRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            GetStartActivity activity = (GetStartActivity) target;
            if (activity.step > 0) {
                activity.step = activity.step - 2;
                activity.advance();
            }
        }
    }
}
