/*
 * Each create call builds a new ViewFourteen from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewFourteen;

public final class ViewFactoryFourteen implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryFourteen(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewFourteen(host.context);
    }
}
