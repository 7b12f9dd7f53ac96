/*
 * Fills the superclass's four typed views from a slot array looked up through VIEW_IDS, clears the
 * root's tag, and keeps one synchronized dirty flag that is 1 after construction, 0 after g(), and
 * reported non-zero by i().
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.view.ViewPagerFixed;

/**
 * Binds the review screen (layout activity_saved_edit_document): page pager, page indicator,
 * page strip and preview image.
 */
public final class PhotoPagerBindingImpl extends PhotoPagerBinding {
    /**
     * Slot 0 is the root LinearLayout and slots 1 to 4 the mapped views, so the array asked for
     * has 5 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.saved_edit_photo, 1);
        VIEW_IDS.put(R.id.saved_edit_pages, 2);
        VIEW_IDS.put(R.id.saved_edit_indicator, 3);
        VIEW_IDS.put(R.id.saved_edit_pager, 4);
    }

    public long mDirtyFlags = -1L;

    public PhotoPagerBindingImpl(View root) {
        this(root, ViewDataBinding.k(root, 5, VIEW_IDS));
    }

    private PhotoPagerBindingImpl(View root, Object[] bindings) {
        // Argument order must match the superclass constructor: photo, page strip, indicator, then
        // pager.
        super(root, (PhotoView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (ViewPagerFixed) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        m(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
