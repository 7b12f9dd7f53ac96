/*
 * Each create call builds a new ViewNine from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewNine;

public final class ViewFactoryNine implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryNine(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewNine(host.context);
    }
}
