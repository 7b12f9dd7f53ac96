/*
 * Maps each lifecycle owner to its registered callbacks under a single lock. The first register
 * call for an owner stores a new set and attaches the shared DestroyObserver, which releases those
 * callbacks and removes the entry when the owner is destroyed.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import app.cleanup.CallbackReleaser;

import java.util.HashMap;
import java.util.Set;

public final class LifecycleRegistry {
    public final CallbackReleaser delegate;
    public final DestroyObserver lifecycleObserver;
    public final Object lock;
    public final HashMap<LifecycleOwner, Set<Callback>> observers;

    public LifecycleRegistry(CallbackReleaser delegate) {
        this.delegate = delegate;
        this.observers = new HashMap<>();
        this.lock = new Object();
        this.lifecycleObserver = new DestroyObserver(this);
    }

    public final Object register(LifecycleOwner owner, Callback callback) {
        synchronized (lock) {
            if (observers.containsKey(owner)) {
                Set<Callback> callbacks = observers.get(owner);
                // For a known owner, only the callback is added. The result is the Boolean from
                // Set.add, which is false when the callback is already present, or null when the
                // stored set is null.
                return callbacks != null ? callbacks.add(callback) : null;
            }
            // new set holding only this callback
            observers.put(owner, M9.C_2.o(new Callback[]{callback}));
            owner.getLifecycle().addObserver(lifecycleObserver);
            return L9.A_2.a;
        }
    }
}
