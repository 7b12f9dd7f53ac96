/*
 * Suspension state for Configuration.allValuesToString. The fields keep the configuration and
 * three string builders across suspension points, and label records which resume point comes next.
 */
package config.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.configuration.Configuration", f = "Configuration.kt", l = {240, 242}, m = "allValuesToString$premium_helper_4_6_1_regularRelease")
public final class AllValuesToStringContinuation extends ContinuationImpl {
    public Configuration savedConfiguration;
    public StringBuilder resultBuilder;
    public StringBuilder sectionBuilder;
    public StringBuilder valueBuilder;
    public /* synthetic */ Object result;
    public final /* synthetic */ Configuration this$0;
    public int label;

    public AllValuesToStringContinuation(Configuration configuration, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = configuration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered on resume is kept here for allValuesToString to read.
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so allValuesToString reuses this
        // object rather than creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.allValuesToString(this);
    }
}
