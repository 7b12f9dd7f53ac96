/*
 * Each create call builds a new ViewSeven from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewSeven;

public final class ViewFactorySeven implements ViewFactory {
    public final ViewHost host;

    public ViewFactorySeven(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewSeven(host.context);
    }
}
