/*
 * Saves the last result and resume label of AdManager.waitForInitComplete while it is suspended,
 * and re-enters it with itself on resumption.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.AdManager", f = "AdManager.kt", l = {696}, m = "waitForInitComplete")
public final class WaitInitCompleteContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AdManager adManager;

    public WaitInitCompleteContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.adManager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.adManager.waitForInitComplete(this);
    }
}
