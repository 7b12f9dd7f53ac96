/*
 * Base for fuseable queues that also carry an atomic int, and that reject every offer call with
 * UnsupportedOperationException.
 */
package app.rx;

import fusion.FuseableQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NoOfferAtomicBase<T> extends AtomicInteger implements FuseableQueue<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
