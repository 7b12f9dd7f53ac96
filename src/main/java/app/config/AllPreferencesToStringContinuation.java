/*
 * Holds the suspended state of the repository's allPreferencesToString call. The result and label
 * fields store what a resume delivers, and invokeSuspend passes this object back into that method
 * so it can continue from there.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.configuration.toto.TotoConfigRepository", f = "TotoConfigRepository.kt", l = {62}, m = "allPreferencesToString")
public final class AllPreferencesToStringContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final TotoConfigRepository repository;

    public AllPreferencesToStringContinuation(TotoConfigRepository TotoConfigRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = TotoConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets bit 31 of label and keeps the lower bits unchanged before re-entering the
        // repository method.
        this.label |= 0x8000_0000;
        return this.repository.allPreferencesToString(this);
    }
}
