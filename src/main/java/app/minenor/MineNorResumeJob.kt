package app.minenor

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.util.r_2

/**
 * Waits for the ad manager and, once the main activity is resumed,
 * stops listening for activity callbacks and starts the exit ad flow.
 */
internal class MineNorResumeJob(
    private val mineNor: MineNor,
    private val activity: Activity,
) {
    /**
     * Suspends until the ad manager is ready, so the checks below never run against an unready ad
     * manager.
     */
    suspend fun run() {
        mineNor.adManager.awaitReady()
        if (MineNor.shouldShowExitAd()) {
            if (activity::class.java == e_2.a_2.a().i.b.mainActivityClass) {
                // Unregistering first keeps a later resume from starting the exit ad flow a second
                // time.
                mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.lifecycleCallbacks)
                mineNor.lifecycleCallbacks = null
                // The flow is only started for a LifecycleOwner activity.
                if (activity is LifecycleOwner) {
                    r_2.g(activity)
                        .i(ExitAdAction(mineNor, activity, showDialogExit = false))
                }
            }
        }else {
            // Exit ads are not wanted here, so the callback is dropped without starting anything.
            mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.lifecycleCallbacks)
        }
    }
}
