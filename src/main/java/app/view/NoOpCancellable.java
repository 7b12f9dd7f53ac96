/*
 * Cancellable whose cancel() does nothing, usable where nothing needs cancelling.
 */
package app.view;

public final class NoOpCancellable implements Preloader.Cancellable {

    public NoOpCancellable() {
    }

    @Override
    public final void cancel() {
    }

}
