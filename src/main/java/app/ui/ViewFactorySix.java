/*
 * Each create call builds a new ViewSix from host.context, which is read at call time.
 */
package app.ui;

import android.view.View;

import app.factory.ViewFactory;
import app.views.ViewSix;

public final class ViewFactorySix implements ViewFactory {
    public final ViewHost host;

    public ViewFactorySix(ViewHost host) {
        this.host = host;
    }

    @Override
    public View create() {
        return new ViewSix(host.context);
    }
}
