/*
 * Sets whether a scheduled job waits until storage is not low.
 */
package app.compat2;

import android.app.job.JobInfo;

public final class JobStorageCompat {
    public static void setStorageNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresStorageNotLow(flag);
    }
}
