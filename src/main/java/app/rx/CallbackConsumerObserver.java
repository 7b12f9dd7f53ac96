/*
 * Completion observer that runs one action on completion and passes errors to a consumer, keeping
 * the upstream disposable in its own AtomicReference. The single-argument constructor makes the
 * observer its own error consumer, so errors reach ErrorHooks wrapped in ErrorNotHandledException.
 * A throw from either callback is rethrown if fatal and otherwise reported to ErrorHooks.
 */
package app.rx;

import disposal.Disposable;
import exceptions.ErrorNotHandledException;
import fatal.FatalErrors;
import functions.Consumer;
import functions.MenuListener;
import helpers.DisposalHelper;
import plugins.ErrorHooks;
import streams.CompletionObserver;
import tasks.CompletionTask;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackConsumerObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable, Consumer {

    public final Consumer<? super Throwable> onErrorConsumer;
    public final MenuListener onCompleteAction;


    public CallbackConsumerObserver(CompletionTask localCallback)
    {
        this.onErrorConsumer = this;
        this.onCompleteAction = localCallback;
    }

    public CallbackConsumerObserver(Consumer<? super Throwable> onError, MenuListener onComplete)
    {
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores d only into an empty reference, and what it does with a second disposable
        // is up to DisposalHelper.
        DisposalHelper.setOnce(this, d);
    }

    public void onError(Throwable e) {
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            ErrorHooks.onError(ex);
        }

        // The DISPOSED marker is set only after the consumer has run, including when the consumer
        // threw.
        lazySet(DisposalHelper.DISPOSED);
    }

    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            ErrorHooks.onError(ex);
        }

        lazySet(DisposalHelper.DISPOSED);
    }

    public void dispose() {
        DisposalHelper.dispose(this);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Used only as the default error consumer, so every error is treated as having no handler.
        ErrorHooks.onError(new ErrorNotHandledException((Throwable)o));
    }
}
