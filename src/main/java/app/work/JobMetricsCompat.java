/*
 * Three one-line setters: marking a job as expedited, recording a codec name on a track change
 * event, and setting flags on a content info builder.
 */
package app.work;

import android.app.job.JobInfo;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class JobMetricsCompat {

    public static void setExpeditedJob(JobInfo.Builder infoBuilder) {
        infoBuilder.setExpedited(true);
    }

    public static void setTrackCodec(TrackChangeEvent.Builder builder, String codec) {
        builder.setCodecName(codec);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
