/*
 * Declares attach and detach callbacks for a view plus a boolean canHandle query.
 */
package app.compat;

import android.view.View;

public interface ViewLifecycleListener {
    void onViewAttached(View view);

    boolean canHandle();

    void onViewDetached(View view);
}
