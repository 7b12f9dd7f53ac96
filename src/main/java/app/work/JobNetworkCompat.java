/*
 * Makes a job wait for a network matching the given NetworkRequest by setting it on the builder.
 */
package app.work;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobNetworkCompat {

    public static void setRequiredNetworkRequest(JobInfo.Builder infoBuilder, NetworkRequest networkRequest) {
        infoBuilder.setRequiredNetwork(networkRequest);
    }
}
