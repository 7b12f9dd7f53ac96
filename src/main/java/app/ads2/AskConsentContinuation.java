/*
 * Holds the suspended state of AdManager.askForConsentIfRequired between resumptions, keeping the
 * activity, the callback, one extra saved object, the last result and the resume label in fields.
 * Each resumption calls back into that method with this object.
 */
package app.ads2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.ads.AdManager", f = "AdManager.kt", l = {159, 161, 164}, m = "askForConsentIfRequired$premium_helper_4_6_1_regularRelease")
public final class AskConsentContinuation extends ContinuationImpl {

    public AppCompatActivity activity;

    public Y9.a_2 callback;

    public Object savedObject;

    public int label;

    public Object result;

    public final AdManager adManager;

    public AskConsentContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.adManager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label so the called method can tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.adManager.askForConsentIfRequired(null, null, this);
    }
}
