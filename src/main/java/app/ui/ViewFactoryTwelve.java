/*
 * Each create call builds a new ViewTwelve from host.context, which is read at call time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewTwelve;

public final class ViewFactoryTwelve implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryTwelve(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewTwelve(host.context);
    }
}
