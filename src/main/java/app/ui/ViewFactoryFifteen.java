/*
 * Each create call builds a new ViewFifteen from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewFifteen;

public final class ViewFactoryFifteen implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryFifteen(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewFifteen(host.context);
    }
}
