/*
 * Runs one of several fixed actions on target, chosen by kind when run() is called. Kind 0 invokes
 * a lambda, 1 requests layout, 2 checks the worker's state, 3 calls back-press handling, and 4 and
 * 5 call static helpers. Any other value schedules delayed work from a Context. The secondary
 * constructors set kind 0 for a lambda and 6 for a Context, which reaches the default branch.
 */
package app.support

import V7.y_2
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.applovin.exoplayer2.a.w_2
import com.vungle.ads.M_2
import com.vungle.ads.`M_2$b`
import java.util.Random

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    constructor(action: () -> Any?) : this(action, 0)

    constructor(initializer: ProfileInstallerInitializer, context: Context) : this(context, 6)

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }
            1 -> (target as y_2).requestLayout()
            2 -> {
                val worker = target as RemoteCoroutineWorker
                // worker.g.a(null) runs only while worker.h.c is a W0.a_2.b_2; otherwise this
                // branch does nothing.
                if (worker.h.c is W0.a_2.b_2) {
                    worker.g.a(null)
                }
            }
            3 -> {
                val activity = target as ComponentActivity
                try {
                    ComponentActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") throw e
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw e
                }
            }
            4 -> `M_2$b`.d(target as M_2)
            5 -> com.vungle.ads.internal.presenter.f_2.f(target as com.vungle.ads.internal.presenter.f_2)
            else -> {
                // Posts the delayed work on the main looper after a randomised delay.
                val context = target as Context
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // max(1000, 1) is 1000, so the random part is 0 to 999 and the total delay is 5000
                // to 5999 ms.
                val randomDelay = Random().nextInt(kotlin.math.max(1000, 1))
                handler.postDelayed(w_2(context, 2), randomDelay + 5000L)
            }
        }
    }
}
