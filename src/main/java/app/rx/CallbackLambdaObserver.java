/*
 * Stream observer that passes each item to an ItemHandler and takes its error, completion and
 * subscription callbacks from the shared defaults in DefaultCallbacks. The upstream disposable
 * lives in the observer's own AtomicReference, and isDisposed compares it with DISPOSED. onNext,
 * onComplete and onError act only while it is not DISPOSED. A throw from the item handler disposes
 * the upstream and becomes an onError.
 */
package app.rx;

import defaults.DefaultCallbacks;
import disposal.Disposable;
import exceptions.CombinedException;
import fatal.FatalErrors;
import handlers.ItemHandler;
import helpers.DisposalHelper;
import plugins.ErrorHooks;
import streams.StreamObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackLambdaObserver<T> extends AtomicReference<Disposable> implements StreamObserver<T>, Disposable {

    public final ItemHandler onNextConsumer;
    public final DefaultCallbacks.ErrorFallback onErrorConsumer;
    public final DefaultCallbacks.NoOpAction onCompleteAction;
    public final DefaultCallbacks.NoOpConsumer onSubscribeConsumer;

    public CallbackLambdaObserver(ItemHandler localCallback)
    {
        this.onNextConsumer = localCallback;
        this.onErrorConsumer = DefaultCallbacks.errorFallback;
        this.onCompleteAction = DefaultCallbacks.noOpAction;
        this.onSubscribeConsumer = DefaultCallbacks.noOpConsumer;
    }

    public void onSubscribe(Disposable d)
    {
        if (DisposalHelper.setOnce(this, d)) {
            try {
                // getClass() only dereferences the default consumer. If it were null, the
                // NullPointerException would dispose d and go to onError.
                onSubscribeConsumer.getClass();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    public void onNext(T value)
    {
        if (!isDisposed())
        {
            try
            {
                onNextConsumer.accept(value);
            }
            catch (Throwable ex)
            {
                FatalErrors.throwIfFatal(ex);
                ((Disposable)this.get()).dispose();
                // Because the upstream was just disposed, the failure becomes the observer's
                // terminal error through the same path as an upstream error.
                onError(ex);
            }
        }
    }

    public boolean isDisposed() {
        return (get() == DisposalHelper.DISPOSED);
    }

    public void dispose() {
        DisposalHelper.dispose(this);
    }

    public void onComplete() {
        if (!isDisposed())
        {
            // DISPOSED is set before the action runs, so any event arriving afterwards is ignored.
            lazySet(DisposalHelper.DISPOSED);
            try
            {
                onCompleteAction.getClass();
            }
            catch (Throwable ex)
            {
                FatalErrors.throwIfFatal(ex);
                ErrorHooks.onError(ex);
            }
        }
    }

    public void onError(Throwable e)
    {
        if (!isDisposed())
        {
            // Setting DISPOSED before calling the consumer sends a reentrant or second onError to
            // the else branch and on to ErrorHooks.
            lazySet(DisposalHelper.DISPOSED);
            try
            {
                onErrorConsumer.accept(e);
            }
            catch (Throwable ex)
            {
                FatalErrors.throwIfFatal(ex);
                // The original error and the consumer's own failure are reported together in one
                // CombinedException.
                ErrorHooks.onError(new CombinedException(e, ex));
            }
        }
        else
        {
            ErrorHooks.onError(e);
        }
    }




}
