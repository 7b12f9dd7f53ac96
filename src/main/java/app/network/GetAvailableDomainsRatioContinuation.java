/*
 * Holds the suspended state of NetworkStateMonitor.getAvailableDomainsRatio: when the awaited
 * value arrives, invokeSuspend stores it in result and calls that method again with this object,
 * which carries result and label between calls.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.network.NetworkStateMonitor", f = "NetworkStateMonitor.kt", l = {118}, m = "getAvailableDomainsRatio")
public final class GetAvailableDomainsRatioContinuation extends ContinuationImpl {
    public NetworkStateMonitor ownerMonitor;
    public final NetworkStateMonitor monitor;
    public Object result;
    public int label;

    public GetAvailableDomainsRatioContinuation(NetworkStateMonitor monitor, ContinuationImpl completion) {
        super(completion);
        this.monitor = monitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = label | Integer.MIN_VALUE;
        return this.monitor.getAvailableDomainsRatio(this);
    }
}
