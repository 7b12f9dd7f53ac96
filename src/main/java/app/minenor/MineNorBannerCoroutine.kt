/*
 * Loads a banner for the exit screen, attaches it on the main thread, and then reports the ad type
 * under the exit_ad label. It returns early if no banner is available or the loaded view is null.
 */
package app.minenor

import app.ads2.AdManager
import com.selredex.camscanner.docreader.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MineNorBannerCoroutine(mineNor: MineNor, activity: MainActivity) {
    val exitAdContainer = mineNor.loadBanner(activity) ?: return
    if (exitAdContainer.exitView == null) {
        return
    }

    // attachExitView adds and hides views, so it must run on the main thread whatever dispatcher
    // the caller uses.
    withContext(Dispatchers.Main) {
        MineNor.attachExitView(activity, exitAdContainer)
    }

    // Report which kind of ad was placed on the exit screen
    val adType = if (exitAdContainer.isNative) AdManager.AdType.NATIVE else AdManager.AdType.BANNER_MEDIUM_RECT
    // loadBanner always sets isNative to false, so this call reports BANNER_MEDIUM_RECT.
    com.zipoapps.premiumhelper.e_2.a_2.a().j.g(adType, "exit_ad")
}
