/*
 * Finds seventeen views of the documents home layout through a static id-to-slot map and keeps
 * them in typed final fields. A single dirtyFlags value is then tracked under the binding's own
 * lock: construction leaves it at 1, g() sets it to 0 and i() reports whether it is non-zero.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;

/**
 * Binding of the documents home (document_list): the tools bar, the sort / more / menu buttons,
 * the ad slots, the list of document groups with its empty text, and the new-document button.
 */
public final class DocumentsHomeBinding extends ViewDataBinding {
    /**
     * Slots run from 1 to 17 in the order of these entries; slot 0 is the root, which is why the
     * constructor asks for an array of 18. Adding a view means a new entry here, a count one
     * larger and a matching cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolsScrollView, 1);
        sViewsWithIds.put(R.id.scanMode1Button, 2);
        sViewsWithIds.put(R.id.scanMode3Button, 3);
        sViewsWithIds.put(R.id.scanMode5Button, 4);
        sViewsWithIds.put(R.id.qrScannerButton, 5);
        sViewsWithIds.put(R.id.importPdfButton, 6);
        sViewsWithIds.put(R.id.importMultiplePdfButton, 7);
        sViewsWithIds.put(R.id.openMainButton, 8);
        sViewsWithIds.put(R.id.adViewFirst, 9);
        sViewsWithIds.put(R.id.sortButton, 10);
        sViewsWithIds.put(R.id.moreButton, 11);
        sViewsWithIds.put(R.id.menuButton, 12);
        sViewsWithIds.put(R.id.adViewSecond, 13);
        sViewsWithIds.put(R.id.documentsRecyclerView, 14);
        sViewsWithIds.put(R.id.emptyView, 15);
        sViewsWithIds.put(R.id.adViewThird, 16);
        sViewsWithIds.put(R.id.newScanButton, 17);
    }

    /**
     * The buttons are all TextViews and the three ad slots are FrameLayouts; each cast in the
     * constructor must match the view's real class in the layout, or construction throws
     * ClassCastException.
     */
    public final HorizontalScrollView toolsScrollView;
    public final TextView scanMode1Button;
    public final TextView scanMode3Button;
    public final TextView scanMode5Button;
    public final TextView qrScannerButton;
    public final TextView importPdfButton;
    public final TextView importMultiplePdfButton;
    public final TextView openMainButton;
    public final FrameLayout adViewFirst;
    public final TextView sortButton;
    public final TextView moreButton;
    public final TextView menuButton;
    public final FrameLayout adViewSecond;
    public final RecyclerView documentsRecyclerView;
    public final TextView emptyView;
    public final FrameLayout adViewThird;
    public final TextView newScanButton;
    /**
     * Any non-zero value reads as dirty; the constructor replaces this initial -1 with 1.
     */
    public long dirtyFlags = -1L;

    public DocumentsHomeBinding(View root) {
        // The slot count passed is one more than the highest value in the id map, because slot 0
        // holds the root.
        this(root, ViewDataBinding.k(root, 18, sViewsWithIds));
    }

    private DocumentsHomeBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolsScrollView = (HorizontalScrollView) bindings[1];
        this.scanMode1Button = (TextView) bindings[2];
        this.scanMode3Button = (TextView) bindings[3];
        this.scanMode5Button = (TextView) bindings[4];
        this.qrScannerButton = (TextView) bindings[5];
        this.importPdfButton = (TextView) bindings[6];
        this.importMultiplePdfButton = (TextView) bindings[7];
        this.openMainButton = (TextView) bindings[8];
        this.adViewFirst = (FrameLayout) bindings[9];
        this.sortButton = (TextView) bindings[10];
        this.moreButton = (TextView) bindings[11];
        this.menuButton = (TextView) bindings[12];
        this.adViewSecond = (FrameLayout) bindings[13];
        this.documentsRecyclerView = (RecyclerView) bindings[14];
        this.emptyView = (TextView) bindings[15];
        this.adViewThird = (FrameLayout) bindings[16];
        this.newScanButton = (TextView) bindings[17];
        ((View) bindings[0]).setTag(null);
        this.m(root);
        synchronized (this) {
            // Written under the same lock that i() and g() take, so a reader on another thread
            // sees either the old or the new value, never a torn long.
            this.dirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean i() {
        // True from the end of construction until g() clears the flag.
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
