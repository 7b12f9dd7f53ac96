// Stand-in for PremiumHelper's AdManager (ad SDKs not served): it shows no ad; no ad of any type is ever available.
package app.ads2

import android.util.Log
import banner.BannerSize
import com.zipoapps.premiumhelper.util.C_2
import config.continuation.AdsConfig

class AdManager {
    enum class AdType { BANNER, BANNER_MEDIUM_RECT, NATIVE }

    /** The loader of banners; it loads none. */
    class BannerLoader {
        fun loadBanner(size: BannerSize, isExitAd: Boolean, useCache: Boolean): Any? = null
    }

    val bannerLoader = BannerLoader()
    val adProvider: AdsConfig.AdProvider = AdsConfig.AdProvider.ADMOB

    fun isAdAvailable(type: AdType, isExitAd: Boolean): Boolean {
        Log.d("PremiumHelper", "no $type ad available")
        return false
    }

    /** Ready at once: there is no SDK to set up. */
    suspend fun awaitReady() {}

    suspend fun loadNativeAd(isExitAd: Boolean): C_2 = C_2.b_2("no ad: ad SDK not served")

    suspend fun loadAppLovinNativeAd(isExitAd: Boolean): C_2 = C_2.b_2("no ad: ad SDK not served")
}
