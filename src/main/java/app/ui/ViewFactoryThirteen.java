/*
 * Each create call builds a new ViewThirteen from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewThirteen;

public final class ViewFactoryThirteen implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryThirteen(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewThirteen(host.context);
    }
}
