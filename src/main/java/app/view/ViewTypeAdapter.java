/*
 * Contract for view types: it reports whether a custom type is supported, creates and binds views
 * from a DataSource, starts a cancellable preload, and releases views.
 */
package app.view;

import android.view.View;

import app.data.DataSource;

import app.ui.Callback;

public interface ViewTypeAdapter {

    boolean isCustomTypeSupported(String type);

    View createView(DataSource dataSource, Callback callback);

    void bindView(View view, DataSource dataSource, Callback callback);

    Preloader.Cancellable preload(DataSource dataSource, Preloader.PreloadRequest preloadRequest);

    void release(View view, DataSource dataSource);

}
