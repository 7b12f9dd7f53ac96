package app.compat2;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * Port that wraps a web message port boundary interface.
 */
public final class WebMessagePortAdapter extends Aa.b_2 {
    public WebMessagePortBoundaryInterface port;

    public WebMessagePortAdapter() {
        // port stays null until it is assigned after construction, as WebMessageListenerAdapter
        // does.
        super(0);
    }
}
