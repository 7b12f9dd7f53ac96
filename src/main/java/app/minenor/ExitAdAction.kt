package app.minenor

import android.app.Activity
import android.view.ViewGroup
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The exit-ad flow of the main activity, run once it is resumed: it loads a native exit ad into the
 * activity's native-ad panel, or else a banner (MineNorBannerCoroutine). With showDialogExit the
 * panel counts as shown once an ad is attached.
 */
class ExitAdAction(
    private val mineNor: MineNor,
    private val activity: Activity,
    private val showDialogExit: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mainActivity = activity as? MainActivity ?: return
        val panel = mainActivity.findViewById<ViewGroup>(R.id.layout_native_ads) ?: return
        val exitView = mineNor.loadNativeExitView(mainActivity, panel, showDialogExit)
        if (exitView?.exitView == null) {
            MineNorBannerCoroutine(mineNor, mainActivity)
            return
        }
        MineNor.attachExitView(mainActivity, exitView)
        mineNor.currentExitView = exitView
        mineNor.isExitAdVisible = showDialogExit
    }
}
