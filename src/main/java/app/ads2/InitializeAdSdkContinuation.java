/*
 * Saves the suspended state of AdManager.initializeAdSDK, which is the manager, the last result
 * and the resume label. On each resumption it calls that method again, passing itself.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.reflect.KProperty;

@DebugMetadata(c = "com.zipoapps.ads.AdManager", f = "AdManager.kt", l = {186, 194}, m = "initializeAdSDK")
public final class InitializeAdSdkContinuation extends ContinuationImpl {

    public AdManager savedManager;

    public Object result;

    public int label;

    public final AdManager adManager;

    public InitializeAdSdkContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.adManager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call to initializeAdSDK as a resumption rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        KProperty<Object>[] properties = AdManager.delegatedProperties;
        return this.adManager.initializeAdSDK(this);
    }
}
