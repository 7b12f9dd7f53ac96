/*
 * Bridges the AppLovin SDK's initialization callback into a suspended coroutine: when the SDK
 * reports it is ready, the event is logged and the waiting continuation is resumed with true.
 */
package app.ads2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlinx.coroutines.CancellableContinuation;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public final AdManager adManager;

    public final CancellableContinuation continuation;

    public AppLovinInitListener(AdManager adManager, CancellableContinuation continuation) {
        this.adManager = adManager;
        this.continuation = continuation;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        this.adManager.getLogger().log("AppLovin onInitialization complete called");
        CancellableContinuation continuation = this.continuation;
        // Resumes only while the continuation is still active, so a cancelled or already resumed
        // coroutine is not resumed again.
        if (continuation.isActive()) {
            continuation.resumeWith(Boolean.TRUE);
        }
    }
}
