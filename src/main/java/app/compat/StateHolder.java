/*
 * Holds a fixed owner plus a mutable ready flag and callback, which start as false and null.
 */
package app.compat;

public final class StateHolder {
    public final ViewHost owner;

    public boolean ready;

    public ViewCallback callback;

    public StateHolder(ViewHost owner) {
        this.owner = owner;
    }
}
