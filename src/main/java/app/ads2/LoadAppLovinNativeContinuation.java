/*
 * Stores the suspended state of AdManager.loadAndGetAppLovinNativeAd: the manager, a string, a
 * flag, the last result and the label. It re-enters that method with itself each time the
 * coroutine resumes.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.AdManager", f = "AdManager.kt", l = {460, 763}, m = "loadAndGetAppLovinNativeAd")
public final class LoadAppLovinNativeContinuation extends ContinuationImpl {

    public AdManager savedManager;

    public String savedString;

    public Object result;

    public boolean savedFlag;

    public int label;

    public final AdManager adManager;

    public LoadAppLovinNativeContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.adManager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.adManager.loadAndGetAppLovinNativeAd(false, this);
    }
}
