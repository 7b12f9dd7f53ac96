/*
 * Builds the view for the app's exit screen, either an adaptive banner or a native ad, and places
 * it into the main activity. Each loader first checks ad availability and wraps what it gets in
 * ExitViewContainer, whose isNative flag tells callers which kind of ad was placed. Native loading
 * depends on the configured provider: AppLovin views are rendered on the main thread inside a
 * suspended coroutine, and other providers inflate an AdMob layout. The companion attaches a
 * container's view to the activity and decides whether the exit ad may be shown at all.
 */
package app.minenor

import admob.NativeAdPopulator
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads2.AdManager
import applovin.AppLovinNativeAd
import banner.Banner
import banner.BannerSize
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.selredex.camscanner.docreader.MyApplication
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.MainActivity
import com.zipoapps.premiumhelper.util.C_2
import com.zipoapps.premiumhelper.util.D_2
import config.continuation.AdsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.LoggerDelegate
import kotlin.coroutines.resume

class MineNor(val adManager: AdManager, val application: MyApplication) {
    private val log by LoggerDelegate("PremiumHelper")
    /**
     * ExitAdClickListener sets this back to false when the overlay is dismissed.
     */
    var isExitAdVisible = false
    var currentExitView: MineNor.ExitViewContainer? = null
    var lifecycleCallbacks: MineNorActivityCallbacks? = null

    suspend fun loadBanner(activity: MainActivity): ExitViewContainer? {
        if (!adManager.isAdAvailable(AdManager.AdType.BANNER, true)) return null

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Adaptive banner sizes take dp, not pixels: for example, 1080 px at density 2.75 gives
        // 392.7 dp, which rounds to 393.
        val widthDp = displayMetrics.widthPixels / displayMetrics.density
        val width = Math.round(widthDp)

        // A failed or unexpected banner load yields a container without a view
        val attemptBannerResult = try {
            // The cast throws if the loader returns anything other than a Banner, and the catch
            // below handles that the same way as a failed load.
            adManager.bannerLoader.loadBanner(BannerSize.Adaptive(width, 250), false, true) as Banner
        } catch (e: Exception) {
            null
        }
        // isNative is always false for this path, so callers report the ad as a medium-rectangle
        // banner.
        return ExitViewContainer(attemptBannerResult?.view, false)
    }
    /**
     * Returns null when native ads are unavailable, or when the AdMob load fails or throws. On the
     * AppLovin path it always returns a container, which may hold a null view.
     */
    suspend fun loadNativeExitView(context: Context, container: ViewGroup, flag: Boolean): ExitViewContainer? {
        try {
            if (!adManager.isAdAvailable(AdManager.AdType.NATIVE, true)) return null

            if (adManager.adProvider == AdsConfig.AdProvider.APPLOVIN) {
                val adView = loadAppLovinExitView(context)
                return ExitViewContainer(adView, true)
            } else {
                val result = adManager.loadNativeAd(true)
                // Only a C_2.c_2 result counts as a loaded ad, and its b is cast to NativeAd. Any
                // other result is logged through D_2.a and gives null.
                return if (result is C_2.c_2) {
                    val adView: NativeAdView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_ad_admob_exit, container, false) as NativeAdView
                    NativeAdPopulator.populate(result.b as NativeAd, adView)
                    ExitViewContainer(adView, true)
                } else {
                    log.c("Failed to get native ad for ExitAd view. Error: " + D_2.a(result))
                    null
                }
            }
        } catch (error: Exception) {
            log.c("Failed to get native ad for ExitAd view. Error: ${error.message}")
            return null
        }
    }
    suspend fun loadAppLovinExitView(context: Context): View? {
        return try {
            // Loads the AppLovin ad in the background and resumes with the rendered view, or null on failure
            suspendCancellableCoroutine<View?> { continuation ->
                GlobalScope.launch {
                    val adResult = adManager.loadAppLovinNativeAd(true)
                    if (adResult is C_2.c_2) {
                        if (continuation.isActive) {
                            // Building and rendering the MaxNativeAdView creates Android views, so
                            // this part switches to the main thread.
                            val adView = withContext(Dispatchers.Main) {
                                val viewBinder = MaxNativeAdViewBinder.Builder(R.layout.layout_native_ad_applovin_exit)
                                    .setTitleTextViewId(R.id.statusview)
                                    .setBodyTextViewId(R.id.body)
                                    .setAdvertiserTextViewId(R.id.advertiser)
                                    .setIconImageViewId(R.id.icon)
                                    .setMediaContentViewGroupId(R.id.mediaView)
                                    .setOptionsContentViewGroupId(R.id.options)
                                    .setCallToActionButtonId(R.id.ads)
                                    .build()

                                val view = MaxNativeAdView(viewBinder, context)
                                val adWrapper = adResult.b as AppLovinNativeAd
                                adWrapper.adLoader.render(view, adWrapper.ad)
                                view
                            }

                            // If the caller is cancelled while rendering, this resume is ignored
                            // by the cancellable continuation and the view is dropped.
                            continuation.resume(adView)
                        }
                    } else {
                        log.c("AppLovin exit ad failed to load. Error: " + D_2.a(adResult))
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Cancellation of the suspended call arrives here as an exception, since
            // CancellationException is an Exception; it is logged and the result is null.
            log.d(exception)
            null
        }
    }
    /**
     * exitView is null after a failed banner load, and isNative records which loader built the
     * container.
     */
    data class ExitViewContainer(val exitView: View?, val isNative: Boolean)

    companion object {
        /**
         * Does nothing if the activity has no parentView. A view that already has a parent is not
         * added again, because addView throws for a child that still has a parent. The fade view
         * is hidden either way.
         */
        fun attachExitView(activity: MainActivity, exitViewContainer: ExitViewContainer) {
            val nativeAdContainer = activity.findViewById<ViewGroup>(R.id.parentView)
            if (nativeAdContainer != null) {
                if (exitViewContainer.exitView?.getParent() == null) {
                    nativeAdContainer.addView(exitViewContainer.exitView)
                }
                val fade: View = activity.findViewById(R.id.fade)!!
                fade.visibility = View.GONE
            }
        }
        /**
         * Both conditions must hold: whenever h.h() returns true, the exit ad is not shown,
         * whatever the SHOW_EXIT_AD check returns.
         */
        fun shouldShowExitAd(): Boolean {
            val helper = com.zipoapps.premiumhelper.e_2.a_2.a()
            return !helper.h.h() && helper.i.g(AdsConfig.SHOW_EXIT_AD)
        }
    }
}
