/*
 * Builds an ImageEditBinding from an inflated view tree by reading the views at the slot indexes
 * listed in VIEW_IDS and casting them to the base constructor's types. Slots 1 and 9 have no field
 * and are cast only locally, and slot 0 is cast to LinearLayout. Like the other bindings in this
 * package, it keeps one dirty flag that is 1 after construction and 0 after g().
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class ImageEditBindingImpl extends ImageEditBinding  {

    /**
     * Slots 1 to 22 each appear once; slot 0 has no entry here but is still read by the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362545, 1);
        VIEW_IDS.put(2131362618, 2);
        VIEW_IDS.put(2131362595, 3);
        VIEW_IDS.put(2131363090, 4);
        VIEW_IDS.put(2131362526, 5);
        VIEW_IDS.put(2131362320, 6);
        VIEW_IDS.put(2131362518, 7);
        VIEW_IDS.put(2131362365, 8);
        VIEW_IDS.put(2131362051, 9);
        VIEW_IDS.put(2131362895, 10);
        VIEW_IDS.put(2131362897, 11);
        VIEW_IDS.put(2131362903, 12);
        VIEW_IDS.put(2131362894, 13);
        VIEW_IDS.put(2131362896, 14);
        VIEW_IDS.put(2131362902, 15);
        VIEW_IDS.put(2131362901, 16);
        VIEW_IDS.put(2131362899, 17);
        VIEW_IDS.put(2131362905, 18);
        VIEW_IDS.put(2131362900, 19);
        VIEW_IDS.put(2131362898, 20);
        VIEW_IDS.put(2131362904, 21);
        VIEW_IDS.put(2131362893, 22);
    }

    public ImageEditBindingImpl(View root) {
        // 23 is the highest slot, 22, plus one for slot 0.
        this(root, ViewDataBinding.k(root, 23, VIEW_IDS));
    }
    /**
     * Maps slots to fields by argument position. For example, editText is bindings[6], frameLayout
     * is bindings[8] and relativeLayout is bindings[4]; a view of the wrong type in any slot
     * throws ClassCastException during construction.
     */
    private ImageEditBindingImpl(View root, Object[] bindings) {
        super(root
            , (EditText) bindings[6]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[20]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[4]
            );
        // Bound views without a field are only type-checked
        CardView cardView = (CardView) bindings[9];
        ImageView imageView1 = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        m(root);
        // Replaces the all-ones initial value with 1 under the instance lock, so i() reports true
        // until g() clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final void g() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero mDirtyFlags counts as dirty; the flag is read under the same lock that g()
     * writes under.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
