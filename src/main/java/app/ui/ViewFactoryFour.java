/*
 * Each create call builds a new ViewFour from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewFour;

public final class ViewFactoryFour implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryFour(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewFour(host.context);
    }
}
