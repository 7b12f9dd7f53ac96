// Stand-in for viewbinding's ViewBindings.findChildViewById (runtime not served): the view with id in root's tree.
package app.view;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Unlike ViewBindings.findChildViewById, this can return root itself; ViewBindings looks only
     * below root.
     */
    public static View findView(int id, View root) {
        return root.findViewById(id);
    }
}
