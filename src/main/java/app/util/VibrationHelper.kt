package app.util

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** Builds the vibration played after a scan. */
object VibrationHelper {
    /** The pattern played once (no repeat). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createEffect(pattern: LongArray): VibrationEffect = VibrationEffect.createWaveform(pattern, -1)
}
