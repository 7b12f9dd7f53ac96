/*
 * Each create call builds a new ViewTen from host.context, which is read at call time.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewTen;

public final class ViewFactoryTen implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryTen(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewTen(host.context);
    }
}
