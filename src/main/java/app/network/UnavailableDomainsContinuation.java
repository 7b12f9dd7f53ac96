/*
 * Refreshes the monitor's status of known domains and reports the unavailable ones to a waiting
 * continuation. invokeSuspend runs to the end without suspending: under the monitor's lock it
 * checks every domain in both lists and stores a new Status with the time and two connection
 * readings, then resumes $continuation with the keys whose value is false. create and invoke start
 * a fresh copy with the same monitor and continuation.
 */
package app.network;

import app.logging.AppLog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@DebugMetadata(c = "com.zipoapps.premiumhelper.network.NetworkStateMonitor$getUnavailableDomains$2$3", f = "NetworkStateMonitor.kt", l = {}, m = "invokeSuspend")
public final class UnavailableDomainsContinuation extends SuspendLambda implements Function2 {
    public final NetworkStateMonitor monitor;
    public final CancellableContinuation $continuation;

    public UnavailableDomainsContinuation(NetworkStateMonitor monitor, CancellableContinuation continuation, Continuation completion) {
        super(2, completion);
        this.monitor = monitor;
        this.$continuation = continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UnavailableDomainsContinuation(monitor, $continuation, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance built by create, so this object's own state is
        // not reused.
        final UnavailableDomainsContinuation unavailableDomainsContinuation = (UnavailableDomainsContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        return unavailableDomainsContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Map linkedHashMap;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, so a failed resume ends here before any
        // status work.
        ResultKt.throwOnFailure(obj);
        NetworkStateMonitor monitor = this.monitor;
        NetworkStateMonitor.Companion companion = NetworkStateMonitor.Companion;
        // Holding the monitor's lock keeps the checks and the status swap from interleaving with
        // other code synchronized on the same monitor.
        synchronized (monitor) {
            HashMap hashMap = new HashMap();
            for (String str : NetworkStateMonitor.UNCENSORED_DOMAINS) {
                hashMap.put(str, com.zipoapps.premiumhelper.util.A_2.b(str));
            }
            for (String str : NetworkStateMonitor.CENSORED_DOMAINS) {
                // A domain in both lists keeps one entry; the later check from the censored list
                // overwrites the earlier one.
                hashMap.put(str, com.zipoapps.premiumhelper.util.A_2.b(str));
            }
            long currentTimeMillis = System.currentTimeMillis();
            boolean connectionFlag = com.zipoapps.premiumhelper.util.A_2.c(monitor.context);
            String connectionInfo = com.zipoapps.premiumhelper.util.A_2.a(monitor.context);
            monitor.status = new NetworkStateMonitor.Status(currentTimeMillis, hashMap, connectionFlag, connectionInfo);
            AppLog.log("Status update of ad domains finished");
        }
        // If the waiter was cancelled or already resumed, the status is still updated but nothing
        // is resumed.
        if (this.$continuation.isActive()) {
            CancellableContinuation continuation = this.$continuation;
            final NetworkStateMonitor networkStateMonitor = this.monitor;
            final HashMap<String, Boolean> domains = networkStateMonitor.status.domains;
            // Keep only the domains that are not available.
            linkedHashMap = new LinkedHashMap();
            for (final Map.Entry<String, Boolean> entry : domains.entrySet()) {
                if (!entry.getValue()) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Example: domains {a=true, b=false, c=false} resume with [b, c], in the map's
            // iteration order.
            continuation.resumeWith(new ArrayList(linkedHashMap.keySet()));
        }
        return Unit.INSTANCE;
    }
}
