/*
 * Reads the music stream's minimum volume, and marks a job builder as important while the app is
 * in the foreground.
 */
package app.work;

import android.app.job.JobInfo;
import android.media.AudioManager;

public final class JobAudioCompat {

    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
