/*
 * Initializes the configured ad SDK in the background and announces when it is done. The invoke
 * operator launches a flow on the IO dispatcher that branches on the provider: AdMob is awaited
 * through MobileAds.initialize, and AppLovin through a main-thread coroutine that sets privacy
 * flags, test devices and the MAX mediation provider. Each branch is capped by timeoutMillis, and
 * a timeout or other exception is only logged. Both branches then record the startup timestamp,
 * call triggerOnAdSdkInit and emit true on label. Any other provider returns without signalling
 * anything.
 */
package app.ads2

import app.config.AdsConfig.AdProvider
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class InitAdSdkCoroutine(private val adManager: AdManager, private val timeoutMillis: Long) {
    operator fun invoke(scope: CoroutineScope) = scope.launch(Dispatchers.IO) {
        InitializeAdSdkFlow(adManager, timeoutMillis).run()
    }

    private class InitializeAdSdkFlow(
        private val adManager: AdManager,
        private val timeoutMillis: Long
    ) {
        suspend fun run() {
            when (adManager.adsProvider) {
                AdProvider.ADMOB -> {
                    val initResult = try {
                        // withTimeout throws TimeoutCancellationException, which is an Exception,
                        // so a slow AdMob start falls into the catch and continues with a fallback
                        // status instead of ending the flow.
                        withTimeout(timeoutMillis) { AdMobInitializer(adManager).initialize() }
                    } catch (e: Exception) {
                        adManager.logger().warn("AdManager: initialize timeout!")
                        EmptyInitStatus()
                    }
                    // The end timestamp is recorded only when startup tracking data exists; after
                    // a timeout it marks the moment the wait was given up, not the moment
                    // initialization completed.
                    StartupPerformanceTracker.getInstance().startupData?.let { tracker ->
                        tracker.setAdManagerEndTimeStamp(System.currentTimeMillis())
                    }
                    adManager.triggerOnAdSdkInit()
                    adManager.label.emit(true)
                    // Each adapter becomes one line made of its name, a colon and its state. For
                    // two adapters a and b this gives "a:READY\nb:NOT_READY\n", and an empty map
                    // gives an empty string.
                    val statusMapResult = initResult
                        .adapterStatusMap
                        .entries
                        .fold(StringBuilder()) { acc, mutableEntry ->
                            acc.apply {
                                append(
                                    "${mutableEntry.key}:${mutableEntry.value.initializationState}"
                                )
                                append('\n')
                            }
                        }.toString()

                    adManager.logger().info("AdManager with AdMob initialized:\n$statusMapResult")
                }

                AdProvider.APPLOVIN -> {
                    try {
                        // Passing the withTimeout scope makes the main-thread coroutine launched
                        // by await a child of that scope. On timeout that child is cancelled as
                        // well, and withTimeout waits for it before returning.
                        withTimeout(timeoutMillis) { AppLovinInitAwaiter(adManager).await(this) }
                    } catch (e: Exception) {
                        adManager.logger().warn("AppLovinManager: initialize timeout!")
                    }
                    adManager.logger().info("AdManager with AppLovin initialized")
                    StartupPerformanceTracker.getInstance().startupData?.let { tracker ->
                        tracker.setAdManagerEndTimeStamp(System.currentTimeMillis())
                    }
                    adManager.triggerOnAdSdkInit()
                    adManager.label.emit(true)
                }

                else -> return
            }
        }

        class AdMobInitializer(private val adManager: AdManager) {

            suspend fun initialize(): InitializationStatus = suspendCancellableCoroutine { cont ->
                MobileAds.initialize(adManager.application, InitCompleteCallback(cont))
            }

            private class InitCompleteCallback(
                private val continuation: CancellableContinuation<InitializationStatus>,
            ) : OnInitializationCompleteListener {

                /**
                 * The isActive guard drops a completion that arrives after the timeout has already
                 * cancelled the waiting coroutine.
                 */
                override fun onInitializationComplete(status: InitializationStatus) {
                    if (continuation.isActive)
                        continuation.resume(status)
                }
            }

        }

        class AppLovinInitAwaiter(private val adManager: AdManager) {
            // AppLovin is set up on the main thread; the caller is then completed with an empty status.
            suspend fun await(scope: CoroutineScope) = suspendCancellableCoroutine<Any?> { cont ->
                scope.launch(Dispatchers.Main) {
                    // initialize() suspends until its continuation is resumed, and only
                    // AppLovinSdkInitListener holds that continuation, so the empty status is sent
                    // only after that listener acts.
                    AppLovinInitializer(adManager).initialize()
                    AppLovinInitializer.ResumeWithEmptyStatus(cont).run()
                }
            }

            private class AppLovinInitializer(private val adManager: AdManager) {
                suspend fun initialize() = suspendCancellableCoroutine<Unit> { cont ->
                    with(adManager.application) {
                        // Consent and age-restriction flags are fixed values here, set on the
                        // application context before the SDK settings and instance are created.
                        AppLovinPrivacySettings.setHasUserConsent(true, this)
                        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
                        val settings = AppLovinSdkSettings(this)
                        // Test advertising ids come only from the debug bundle. If the bundle is
                        // missing or has no "test_advertising_ids" array, the settings are left
                        // without test devices.
                        adManager.config.appConfig.debugData?.let {
                            val list =
                                it.getStringArray("test_advertising_ids")?.toList() ?: return@let
                            settings.setTestDeviceAdvertisingIds(list)
                        }

                        AppLovinSdk.getInstance(settings, this).apply {
                            mediationProvider = "max"
                            initializeSdk(AppLovinSdkInitListener(adManager, cont))
                        }
                    }

                }

                /**
                 * The continuation is nullable. A null continuation, or one that is no longer
                 * active, is skipped, so a late call after cancellation does nothing.
                 */
                class ResumeWithEmptyStatus(private val continuation: CancellableContinuation<Any?>?) {
                    suspend fun run() {
                        withContext(Dispatchers.IO) {
                            if (continuation?.isActive == true) {
                                continuation.resume(EmptyInitializationStatus)
                            }
                        }
                    }

                    /**
                     * Reports no adapters: its map is empty and newly created on each call.
                     */
                    private object EmptyInitializationStatus : InitializationStatus {
                        override fun getAdapterStatusMap(): MutableMap<String, AdapterStatus> = mutableMapOf()
                    }
                }

            }
        }
    }
}
