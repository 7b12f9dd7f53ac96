/*
 * Builds a text dump of the repository's preferences, one "key : value" line per entry, as a
 * two-argument suspend lambda. invoke makes a fresh copy through create, bound to the same
 * repository, and runs invokeSuspend on that copy. The body never suspends and returns the
 * finished string directly.
 */
package app.config;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

@DebugMetadata(c = "com.zipoapps.premiumhelper.configuration.toto.TotoConfigRepository$allPreferencesToString$2", f = "TotoConfigRepository.kt", l = {}, m = "invokeSuspend")
public final class AllPreferencesToStringLambda extends SuspendLambda implements Function2 {
    public final TotoConfigRepository repository;

    public AllPreferencesToStringLambda(TotoConfigRepository TotoConfigRepository, Continuation<? super AllPreferencesToStringLambda> completion) {
        super(2, (Continuation) completion);
        this.repository = TotoConfigRepository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation) new AllPreferencesToStringLambda(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast and handed to create, which ignores it.
        return ((AllPreferencesToStringLambda) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the incoming value carries a failure; otherwise that value is not used.
        ResultKt.throwOnFailure(result);
        StringBuilder stringBuilder = new StringBuilder();
        // Entries come out in the order getAll's map iterates them, and an empty map yields an
        // empty string. For example, key "a" with value 1 becomes "a : 1\n", and a null value
        // prints as "null".
        for(Map.Entry entry : this.repository.preferences.getAll().entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            stringBuilder.append(key + " : " + value);
            stringBuilder.append('\n');
        }
        String text = stringBuilder.toString();
        return text;
    }
}
