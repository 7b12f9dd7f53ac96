package app.compat2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Peer that wraps a JavaScript reply proxy boundary interface.
 */
public final class ReplyPeer extends K0.a_2 {
    /**
     * Stays null until PeerFactory.call assigns it.
     */
    public JsReplyProxyBoundaryInterface peerBoundary;
}
