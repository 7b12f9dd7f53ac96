/*
 * Each create call builds a new ViewEleven from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewEleven;

public final class ViewFactoryEleven implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryEleven(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewEleven(host.context);
    }
}
