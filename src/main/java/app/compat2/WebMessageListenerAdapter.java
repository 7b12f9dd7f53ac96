/*
 * Receives web messages through the WebView boundary layer and forwards them to delegate.
 * onPostMessage turns each raw InvocationHandler into a typed boundary interface through Qb.a_2.a,
 * wraps the message's ports, builds one K0.c_2 from the typed payload or the plain data, and
 * passes it with a ReplyPeer for the reply proxy. delegate must be set before a message arrives.
 */
package app.compat2;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessageListenerAdapter implements WebMessageListenerBoundaryInterface {
    public K0.d_2.a_2 delegate;

    @Override
    public final String[] getSupportedFeatures() {
        // The two feature names this listener reports that it handles.
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandlerMessage,
                              Uri sourceOrigin, boolean isMainFrame, InvocationHandler invocationHandlerReplyProxy) {
        WebMessageBoundaryInterface message =
                Qb.a_2.a(WebMessageBoundaryInterface.class, invocationHandlerMessage);

        InvocationHandler[] boundaryPortArray = message.getPorts();
        // One adapter per port at the same index, so port order is kept; a message with no ports
        // gives an empty array.
        Aa.b_2[] apiPortArray = new Aa.b_2[boundaryPortArray.length];

        for (int i = 0; i < boundaryPortArray.length; ++i) {
            InvocationHandler boundaryHandler = boundaryPortArray[i];
            WebMessagePortAdapter port = new WebMessagePortAdapter();
            port.port = Qb.a_2.a(WebMessagePortBoundaryInterface.class,
                    boundaryHandler);
            apiPortArray[i] = port;
        }
        K0.c_2 messagePayload = null;
        // The typed payload is read only when MESSAGE_PAYLOAD is dev-enabled; otherwise the plain
        // data string is used.
        if (WebFeatures.MESSAGE_PAYLOAD.isDevEnabled()) {
            // The message carries a typed payload.
            WebMessagePayloadBoundaryInterface payload = Qb.a_2.a(
                    WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            // Any type other than 0 or 1 leaves messagePayload null, so the message is dropped
            // without calling delegate.
            switch (payload.getType()) {
                case 1: // array buffer
                    messagePayload = new K0.c_2(payload.getAsArrayBuffer(), apiPortArray);
                    break;
                case 0: // string
                    messagePayload = new K0.c_2(payload.getAsString(), apiPortArray);
                    break;
            }
        } else {
            messagePayload = new K0.c_2(message.getData(), apiPortArray);
        }

        if (messagePayload != null) {
            JsReplyProxyBoundaryInterface replyProxy =
                    Qb.a_2.a(JsReplyProxyBoundaryInterface.class, invocationHandlerReplyProxy);
            // The PeerFactory's call() builds a ReplyPeer holding replyProxy, which is what the
            // cast expects back.
            ReplyPeer g = (ReplyPeer) replyProxy.getOrCreatePeer(new PeerFactory(replyProxy));
            delegate.onPostMessage(webView, messagePayload, sourceOrigin, isMainFrame, g);
        }
    }
}
