// Stand-in for the androidx.databinding runtime (not served). Keeps the names the generated bindings call:
// k = mapBindings, m = setRootTag, l = requestRebind, g = executeBindings, i = hasPendingBindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    /** The root view of the bound layout. */
    public final View l;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.l = root;
    }

    @Override
    public View getRoot() {
        return l;
    }

    /** Runs the pending bindings. */
    public abstract void g();

    /** Whether bindings are pending. */
    public abstract boolean i();

    /** Attaches this binding to its root view. */
    protected void m(View root) {
        root.setTag(com.selredex.camscanner.docreader.R.id.dataBinding, this);
    }

    /** Requests a rebind; without observables the bindings run at once. */
    protected void l() {
        // The bindings run at once here, unlike the library, which schedules the rebind for the
        // next frame.
        g();
    }

    /** Collects the views of a layout into slots: slot 0 is the root, the others come from the id table. */
    protected static Object[] k(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        collect(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int id = view.getId();
        if (id != View.NO_ID && viewsWithIds != null) {
            int slot = viewsWithIds.get(id, -1);
            if (slot > 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
