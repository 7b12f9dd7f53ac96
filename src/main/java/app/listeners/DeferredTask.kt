/*
 * Runs one deferred action chosen by kind, casting the stored target to the type that action
 * needs. The actions are: passing the start activity and the GET_START_PARAM config lookup to a
 * helper, executing a scheduled job, draining a pending runnable, calling a static routine on a
 * presenter, or clearing a visibility tracker's scheduled flag.
 */
package app.listeners

import androidx.activity.ComponentActivity

import app.ui.VisibilityTracker
import com.selredex.camscanner.docreader.activities.GetStartActivity
import config.ConfigKeys
import tasks.ScheduledJob

class DeferredTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as GetStartActivity
                com.zipoapps.premiumhelper.util.G_2.m(
                    activity,
                    com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.GET_START_PARAM),
                )
            }
            1 -> {
                val fragment = target as ScheduledJob
                ScheduledJob.execute(fragment)
            }
            2 -> {
                val executor = target as ComponentActivity.e_2
                val runnable = executor.d
                // The pending runnable runs at most once per posting because the field is cleared
                // after it runs; if it throws, the field stays set.
                if (runnable != null) {
                    runnable.run()
                    executor.d = null
                }
            }
            3 -> {
                com.vungle.ads.internal.presenter.f_2.g(target as com.vungle.ads.internal.presenter.f_2)
            }
            else -> {
                val tracker = target as VisibilityTracker
                // Only the flag is reset here; no visibility check runs in this branch.
                tracker.visibilityCheckScheduled = false
            }
        }
    }
}
