/*
 * Each create call builds a new ViewFive from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewFive;

public final class ViewFactoryFive implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryFive(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewFive(host.context);
    }
}
