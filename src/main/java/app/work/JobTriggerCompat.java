/*
 * Builds content-URI triggers for jobs, and spliterators over a zzac collection.
 */
package app.work;

import android.app.job.JobInfo;
import android.net.Uri;

import com.google.android.gms.internal.common.zzac;

import java.util.Spliterator;
import java.util.Spliterators;

public final class JobTriggerCompat {
    public JobTriggerCompat() {
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static Spliterator spliteratorOf(zzac collection) {
        // Traversal uses the collection's own iterator, with the collection's size as the size
        // estimate and the given characteristic flags.
        return Spliterators.spliterator(collection, 1296);
    }
}
