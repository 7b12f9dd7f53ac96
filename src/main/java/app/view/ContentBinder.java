/*
 * Deprecated callback-binding contract that also exposes a shared ViewFactory constant.
 */
package app.view;

import app.helper.ViewFactory;

import app.ui.Callback;

@Deprecated
public interface ContentBinder {

    ViewFactory FACTORY = new ViewFactory(1);

    void bindTo(Callback callback);

}
