/*
 * Each create call builds a new ViewTwo from host.context, which is read at call time.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewTwo;

public final class ViewFactoryTwo implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryTwo(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewTwo(host.context);
    }
}
