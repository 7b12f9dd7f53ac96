/*
 * Each create call builds a new ViewThree from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewThree;

public final class ViewFactoryThree implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryThree(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewThree(host.context);
    }
}
