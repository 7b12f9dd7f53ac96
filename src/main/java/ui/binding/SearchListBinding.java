/*
 * Binds a search list layout by passing the root, a slot count of 5 and sViewsWithIds to k, then
 * casting slots 2, 4 and 3 into AbstractListBinding's image, list and SearchView. i() and g() read
 * and clear dirtyFlags under the instance lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public final class SearchListBinding extends AbstractListBinding {

    // view id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to 1 at the end of construction, so i() returns true until g() is called.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363375, 1);
        sViewsWithIds.put(2131362174, 2);
        sViewsWithIds.put(2131363153, 3);
        sViewsWithIds.put(2131362670, 4);
    }

    public SearchListBinding(View root) {
        this(root, ViewDataBinding.k(root, 5, sViewsWithIds));
    }
    private SearchListBinding(View root, Object[] bindings) {
        // The argument order follows AbstractListBinding's parameters, not slot numbers; slot 1 is
        // a TextView and slot 0 is the root LinearLayout.
        super(root, (ImageView) bindings[2], (ListView) bindings[4], (SearchView) bindings[3]);
        // type check only; this view is not kept by the base binding
        TextView textView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);

        this.m(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
