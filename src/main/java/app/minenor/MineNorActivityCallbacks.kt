/*
 * On each activity resume, launches MineNorResumeJob for that activity in a new main-thread
 * coroutine scope that nothing here keeps or cancels.
 */
package app.minenor

import android.app.Activity
import com.zipoapps.premiumhelper.util.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineNorActivityCallbacks(private val mineNor: MineNor) : a_2() {
    override fun onActivityResumed(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch { MineNorResumeJob(mineNor, activity).run() }
    }
}
