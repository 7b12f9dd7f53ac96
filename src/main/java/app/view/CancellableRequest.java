/*
 * Adapts a Request to Preloader.Cancellable, so that cancelling this handle cancels the wrapped
 * request.
 */
package app.view;

import app.request.Request;

public final class CancellableRequest implements Preloader.Cancellable {

    public final Request request;

    public CancellableRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void cancel() {
        (this.request).cancel();
    }

}
