/*
 * ResourceHandle whose close() does nothing; it is shared through ResourceHandle.NO_OP.
 */
package app.view;

public final class NoOpCloseable implements ResourceHandle {

    public NoOpCloseable() {
    }

    @Override
    public final void close() {
    }

}
