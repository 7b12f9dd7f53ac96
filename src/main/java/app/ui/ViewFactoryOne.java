/*
 * Each create call builds a new ViewOne from host.context, which is read at call time.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewOne;

public final class ViewFactoryOne implements ViewFactory {
    public final ViewHost host;

    public ViewFactoryOne(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewOne(host.context);
    }
}
