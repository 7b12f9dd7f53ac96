/*
 * Wraps two platform calls: a non-blocking, timestamped AudioTrack write and forcing normal
 * alignment on a StaticLayout builder.
 */
package app.compat;

import android.media.AudioTrack;
import android.text.Layout;
import android.text.StaticLayout;

import java.nio.ByteBuffer;

public final class AudioLayoutCompat {

    /**
     * In non-blocking mode the returned count can be smaller than sizeInBytes when the track's
     * buffer is full.
     */
    public static int writeAudio(AudioTrack track, ByteBuffer audioData, int sizeInBytes, long timestampUs) {
        return track.write(audioData, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestampUs);
    }

    public static StaticLayout.Builder withNormalAlignment(StaticLayout.Builder builder) {
        return builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
    }
}
