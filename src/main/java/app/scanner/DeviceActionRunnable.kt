/*
 * Runs one deferred action chosen by kind, casting first and second to the types that action
 * expects. Kind 0 vibrates the device with the ScannerFragment's pattern, and does nothing if the
 * vibrator service is missing. Kinds 1 to 3 and any other value each pass the pair to one static
 * call on an imported class. A wrong pairing ends in a ClassCastException.
 */
package app.scanner

import android.app.Activity
import android.os.Build
import android.os.Vibrator
import androidx.fragment.app.FragmentActivity
import app.util.VibrationHelper
import com.applovin.exoplayer2.m.n_2
import com.yandex.mobile.ads.impl.gp1
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.ty0
import com.yandex.mobile.ads.impl.wc

class DeviceActionRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = first as FragmentActivity
                val scanner = second as ScannerFragment
                val applicationContext = activity.applicationContext
                val vibrator = applicationContext.getSystemService("vibrator") as? Vibrator
                if (vibrator != null) {
                    val pattern = scanner.vibrationPattern
                    // On API 26 and later the pattern becomes a vibration effect; older releases
                    // take the raw pattern, where -1 means play it once without repeating.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val effect = VibrationHelper.createEffect(pattern)
                        vibrator.vibrate(effect)
                    } else {
                        vibrator.vibrate(pattern, -1)
                    }
                }
            }
            1 -> {
                n_2.a_2.j(first as n_2.a_2?, second as String?)
            }
            2 -> {
                il1.f(first as il1?, second as il1.a_2?)
            }
            3 -> {
                ty0.b(first as ty0?, second as gp1?)
            }
            else -> {
                wc.b(first as wc?, second as Activity?)
            }
        }
    }
}
