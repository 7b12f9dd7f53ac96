/*
 * Saves the last result and resume label of AdManager.waitForConfiguration while it is suspended.
 * On each resumption it calls that method on the same manager again, passing itself.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.reflect.KProperty;

@DebugMetadata(c = "com.zipoapps.ads.AdManager", f = "AdManager.kt", l = {732}, m = "waitForConfiguration")
public final class WaitConfigurationContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AdManager adManager;

    public WaitConfigurationContinuation(AdManager adManager, ContinuationImpl completion) {
        super(completion);
        this.adManager = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call to waitForConfiguration as a resumption.
        this.label |= Integer.MIN_VALUE;
        KProperty<Object>[] properties = AdManager.delegatedProperties;
        return this.adManager.waitForConfiguration(this);
    }
}
