/*
 * Saves the last result and resume label of ConsentManager.waitForConsentForm while it is
 * suspended, and calls that method again with itself on resumption.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.PhConsentManager", f = "PhConsentManager.kt", l = {161}, m = "waitForConsentForm")
public final class WaitConsentFormContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ConsentManager consentManager;

    public WaitConsentFormContinuation(ConsentManager manager, ContinuationImpl completion) {
        super(completion);
        this.consentManager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.consentManager.waitForConsentForm(this);
    }
}
