/*
 * Single-result observer that forwards the value or the error to one of two consumers, keeping the
 * upstream disposable in its own AtomicReference. Both terminal methods set it to DISPOSED before
 * running their consumer, and report a non-fatal throw to ErrorHooks. A failure in the error
 * consumer is reported paired with the original error in a CombinedException. Neither method
 * checks whether a terminal event already happened.
 */
package app.rx;

import disposal.Disposable;
import exceptions.CombinedException;
import fatal.FatalErrors;
import functions.Consumer;
import helpers.DisposalHelper;
import plugins.ErrorHooks;
import streams.SingleResultObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements SingleResultObserver<T>, Disposable {
    public final Consumer<? super T> onSuccessConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;

    public ConsumerSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError)
    {
        this.onSuccessConsumer = onSuccess;
        this.onErrorConsumer = onError;
    }
    public void onSubscribe(Disposable d)
    {
        // Stores d only if no disposable is held yet.
        DisposalHelper.setOnce(this, d);
    }

    public void onSuccess(T t)
    {
        // Marking DISPOSED first means a dispose call made from inside the consumer finds the
        // reference already finished.
        lazySet(DisposalHelper.DISPOSED);
        try {
            onSuccessConsumer.accept(t);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            ErrorHooks.onError(ex);
        }
    }

    public void onError(Throwable e)
    {
        lazySet(DisposalHelper.DISPOSED);
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            ErrorHooks.onError(new CombinedException(e, ex));
        }
    }

    public void dispose()
    {
        DisposalHelper.dispose(this);
    }


}
