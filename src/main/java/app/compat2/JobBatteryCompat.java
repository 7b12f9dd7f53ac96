/*
 * Sets whether a scheduled job waits until battery is not low.
 */
package app.compat2;

import android.app.job.JobInfo;

public final class JobBatteryCompat {
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresBatteryNotLow(flag);
    }
}
