/*
 * When a lifecycle owner reaches ON_DESTROY, tells each callback registered for that owner that
 * the owner is destroyed, passes it to the registry's releaser, and then drops the owner's entry.
 * All other lifecycle events are ignored.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

public final class DestroyObserver implements LifecycleEventObserver {
    public final LifecycleRegistry owner;

    public DestroyObserver(LifecycleRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event state) {
        // Uses the registry's lock, the same one register holds, so a callback cannot be added to
        // the set while it is being iterated.
        synchronized (owner.lock) {
            switch (state) {
                case ON_DESTROY:
                    Set<Callback> callbacks = owner.observers.get(source);
                    if (callbacks != null) {
                        for (var callback : callbacks) {
                            callback.onOwnerDestroyed();
                            owner.delegate.release(callback);
                        }
                    }
                    owner.observers.remove(source);
                    break;
            }
        }
    }
}
