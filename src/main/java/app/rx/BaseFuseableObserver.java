/*
 * Base for observers that sit between an upstream and a downstream, handing itself downstream as
 * both the disposable and a queue. onSubscribe accepts one upstream, keeps it as queueDisposable
 * when it implements FuseableQueue, and only then announces itself downstream. The done flag lets
 * only the first terminal event through: a later error goes to ErrorHooks and a later completion
 * is dropped.
 */
package app.rx;

import disposal.Disposable;
import fusion.FuseableQueue;
import helpers.DisposalHelper;
import plugins.ErrorHooks;
import streams.StreamObserver;

public abstract class BaseFuseableObserver<T, R> implements StreamObserver<T>, FuseableQueue<R> {

    public final StreamObserver<? super R> downstream;
    public Disposable upstream;
    public FuseableQueue<T> queueDisposable;
    public boolean done;

    public BaseFuseableObserver(StreamObserver<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // When validate rejects d, nothing is stored and downstream receives no onSubscribe.
        if (DisposalHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof FuseableQueue) {
                @SuppressWarnings("unchecked")
                FuseableQueue<T> qd = (FuseableQueue<T>) d;
                this.queueDisposable = qd;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            ErrorHooks.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final boolean offer(R e) {
        // Items reach downstream only through the observer path, so offer always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean isEmpty() {
        // queueDisposable is set only when the upstream was a FuseableQueue, so otherwise this
        // throws NullPointerException, as clear does.
        return queueDisposable.isEmpty();
    }

    @Override
    public final void clear() {
        queueDisposable.clear();
    }

    public final void dispose() {
        upstream.dispose();
    }
}
