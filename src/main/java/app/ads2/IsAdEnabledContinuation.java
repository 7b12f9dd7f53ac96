/*
 * Carries the suspended state of AdManager.isAdEnabled: the manager, the ad type, a saved flag,
 * the last result and the label. It re-enters isAdEnabled with itself whenever the coroutine
 * resumes.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.AdManager", f = "AdManager.kt", l = {363}, m = "isAdEnabled")
public final class IsAdEnabledContinuation extends ContinuationImpl {

    public AdManager savedManager;

    public AdManager.AdType adType;

    public Object result;

    public boolean savedFlag;

    public int label;

    public final AdManager adManager;

    public IsAdEnabledContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.adManager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption for isAdEnabled.
        this.label |= Integer.MIN_VALUE;
        return this.adManager.isAdEnabled(null, false, this);
    }
}
