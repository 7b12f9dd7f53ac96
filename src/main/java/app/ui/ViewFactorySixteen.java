/*
 * Each create call builds a new ViewSixteen from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewSixteen;

public final class ViewFactorySixteen implements ViewFactory {
    public final ViewHost host;

    public ViewFactorySixteen(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewSixteen(host.context);
    }
}
