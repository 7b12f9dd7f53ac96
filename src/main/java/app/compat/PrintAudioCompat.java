/*
 * Wraps four platform calls: creating empty PlaybackParams, choosing an AudioTrack's preferred
 * output device, setting a print duplex mode, and toggling a StaticLayout's include-padding.
 */
package app.compat;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.print.PrintAttributes;
import android.text.StaticLayout;

public final class PrintAudioCompat {

    public static PlaybackParams createPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setPreferredOutputDevice(AudioTrack track, AudioDeviceInfo devices) {
        track.setPreferredDevice(devices);
    }

    /**
     * duplexMode is passed through unchecked, so it must be one of PrintAttributes' DUPLEX_MODE
     * constants.
     */
    public static void setDuplexModeCompat(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }

    public static void setIncludePadding(StaticLayout.Builder builder, boolean includePadding) {
        builder.setIncludePad(includePadding);
    }
}
