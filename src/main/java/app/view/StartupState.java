/*
 * Records a creation time and labels each instance's start kind, using process-wide flags that
 * every instance shares.
 */
package app.view;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupState {

    public static final AtomicBoolean coldStartPending = new AtomicBoolean(true);

    public static final AtomicBoolean warmStartPending = new AtomicBoolean(true);

    public final long creationTime;

    public long lastTime;

    public final AtomicBoolean alive;

    public final String state;

    public final AtomicBoolean visible;

    public StartupState(long creationTime) {
        String state;

        this.creationTime = creationTime;
        this.lastTime = -1L;
        this.alive = new AtomicBoolean(false);
        // Only the first instance in the process wins the compare-and-set and is labelled Cold;
        // every later one gets Cool.
        state = coldStartPending.compareAndSet(true, false) ? "Cold" : "Cool";
        this.state = state;
        this.visible = new AtomicBoolean(true);
    }

}
