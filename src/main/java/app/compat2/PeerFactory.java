package app.compat2;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Creates the reply peer for a boundary interface.
 */
public final class PeerFactory implements Callable<Object> {
    /** The boundary interface to the chromium support library stubs. */
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    /**
     * Constructor
     *
     * @param boundaryInterface The boundary interface to the chromium support library stubs.
     */
    public PeerFactory(JsReplyProxyBoundaryInterface boundaryInterface) {
        // The boundary interface is stored as given, with no null check.
        this.boundaryInterface = boundaryInterface;
    }

    @Override
    public final Object call() {
        // Each call builds a new peer that holds the same boundary interface passed to this
        // factory.
        ReplyPeer g = new ReplyPeer();
        g.peerBoundary = boundaryInterface;
        return g;
    }
}
