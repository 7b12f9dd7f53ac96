/*
 * Suspend lambda that records that the consent form has been shown. When it runs, it writes true
 * under "consent_form_was_shown" in the consent manager's preferences and sets the manager's
 * matching field. create builds a fresh instance bound to the same manager, and invoke runs that
 * new instance at once with Unit.
 */
package app.ads2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zipoapps.ads.PhConsentManager$askForConsentIfRequired$2$1$2", f = "PhConsentManager.kt", l = {}, m = "invokeSuspend")
public final class ConsentShownContinuation extends SuspendLambda implements Function2 {

    public final ConsentManager consentManager;

    public ConsentShownContinuation(ConsentManager manager, Continuation<? super ConsentShownContinuation> completion) {
        super(2, (Continuation) completion);
        this.consentManager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ConsentShownContinuation(this.consentManager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentShownContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is recorded after an
        // error.
        ResultKt.throwOnFailure(obj);
        ConsentManager manager = this.consentManager;
        // apply() writes to disk asynchronously, while the field set next reflects the change in
        // memory at once.
        manager.preferences.edit().putBoolean("consent_form_was_shown", true).apply();
        manager.consentFormWasShown = true;
        return Unit.INSTANCE;
    }
}
