/*
 * Looks up four views of the PDF list layout through a static id-to-slot map and keeps them in
 * final fields. A single dirtyFlags value is set to 1 when construction ends, cleared by g() and
 * reported non-zero by i(), each under the binding's own lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;

/**
 * Binding of the PDF files browser (fragment_document_list): sort and menu buttons, the file list
 * and the text shown when it is empty.
 */
public final class DocumentListBinding extends ViewDataBinding {
    /**
     * Maps each view id to the array slot the constructor reads; slot 0 is the root, so the views
     * take slots 1 to 4 and the array size asked for is 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sort_button, 1);
        sViewsWithIds.put(R.id.menu_button, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    public final ImageView sortButton;
    public final ImageView menuButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /**
     * Starts at -1 and is replaced by 1 inside the constructor; any non-zero value reads as dirty
     * in i().
     */
    public long dirtyFlags = -1L;

    public DocumentListBinding(View root) {
        this(root, ViewDataBinding.k(root, 5, sViewsWithIds));
    }

    private DocumentListBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.sortButton = (ImageView) bindings[1];
        this.menuButton = (ImageView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.emptyView = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.m(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
