/*
 * Loads one AppLovin MAX native ad and reports the result through a continuation supplied by the
 * caller. load() first checks the configured provider and the ad unit id, and resumes that
 * continuation with a Failure when either rules out an AppLovin load. Otherwise it builds a
 * MaxNativeAdLoader, attaches revenue and load callbacks, and suspends on a second continuation
 * that is handed only to NativeAdLoadCallback and to the catch block.
 */
package app.ads2

import app.applovin.NativeAdLoadCallback
import app.applovin.NativeAdRevenueListener
import app.config.AdsConfig.AdProvider
import app.listeners.AdEventListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.zipoapps.premiumhelper.util.Outcome
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The continuation field is the caller's result channel: load() resumes it directly only on the
 * two early failures, and otherwise passes it into the two listener objects.
 */
class AppLovinNativeAdLoader(
    private val adManager: AdManager,
    private val continuation: CancellableContinuation<Outcome<MaxAd>>,
    private val adUnitId: String,
    private val trackRevenue: Boolean
) {
    suspend fun load() {
        when (adManager.adsProvider) {
            AdProvider.ADMOB -> continuation.resume(Outcome.Failure(IllegalStateException("This function is used to load AppLovin native apps only. For AdMob use loadAndGetNativeAd()")))
            AdProvider.APPLOVIN -> {
                // An empty unit id is rejected before any SDK object is created, and the return
                // keeps the loader from being built after the continuation has already been
                // resumed.
                if (adUnitId.isEmpty()) {
                    continuation.resume(Outcome.Failure(IllegalStateException("No ad unitId defined")))
                    return
                }
                adManager.application.let { context ->
                    val nativeAdListener = NativeAdLoadListener(continuation)
                    val nativeAdRevenueListener = NativeAdErrorListener(continuation)
                    suspendCancellableCoroutine<Outcome<MaxAd>> { loadContinuation ->
                        try {
                            val nativeAdLoader = MaxNativeAdLoader(adUnitId, context)
                            nativeAdLoader.setRevenueListener(NativeAdRevenueListener(trackRevenue, nativeAdListener))
                            nativeAdLoader.setNativeAdListener(
                                NativeAdLoadCallback(
                                    nativeAdRevenueListener,
                                    nativeAdLoader,
                                    nativeAdListener,
                                    loadContinuation
                                )
                            )
                            nativeAdLoader.loadAd()
                        } catch (e: Exception) {
                            // The isActive check skips the resume when the load continuation was
                            // already cancelled or completed, because resuming a completed
                            // continuation a second time throws.
                            if (loadContinuation.isActive)
                                loadContinuation.resume(Outcome.Failure(e))
                        }
                    }
                }
            }
        }
    }

    private class NativeAdLoadListener(private val continuation: CancellableContinuation<Outcome<MaxAd>>) :
        AdEventListener()

    private class NativeAdErrorListener(private val continuation: CancellableContinuation<Outcome<MaxAd>>) :
        AdEventListener()
}
