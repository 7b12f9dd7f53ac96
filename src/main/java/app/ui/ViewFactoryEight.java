/*
 * Each create call builds a new ViewEight from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewEight;

public final class ViewFactoryEight implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryEight(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewEight(host.context);
    }
}
