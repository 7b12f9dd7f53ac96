/*
 * Binds a layout with a shimmer banner ad by passing the root, a slot count of 27 and
 * sViewsWithIds to k, then casting the returned views. Slot 0 is the root LinearLayout, slot 1 the
 * banner, and every slot from 2 to 26 goes to BaseShimmerBinding exactly once. dirtyFlags is set
 * to 1 at the end of construction; i() reports whether it is nonzero and g() clears it, both under
 * the instance lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ShimmerAdBinding extends BaseShimmerBinding {

    // view id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 26 are mapped here; slot 0 is left for the root, which gives the 27 entries
        // passed to k.
        sViewsWithIds.put(2131362968, 1);
        sViewsWithIds.put(2131362749, 2);
        sViewsWithIds.put(2131362596, 3);
        sViewsWithIds.put(2131362764, 4);
        sViewsWithIds.put(2131362731, 5);
        sViewsWithIds.put(2131362715, 6);
        sViewsWithIds.put(2131362783, 7);
        sViewsWithIds.put(2131362597, 8);
        sViewsWithIds.put(2131362751, 9);
        sViewsWithIds.put(2131362763, 10);
        sViewsWithIds.put(2131362750, 11);
        sViewsWithIds.put(2131362598, 12);
        sViewsWithIds.put(2131362787, 13);
        sViewsWithIds.put(2131362782, 14);
        sViewsWithIds.put(2131362599, 15);
        sViewsWithIds.put(2131362772, 16);
        sViewsWithIds.put(2131362728, 17);
        sViewsWithIds.put(2131362777, 18);
        sViewsWithIds.put(2131362758, 19);
        sViewsWithIds.put(2131362735, 20);
        sViewsWithIds.put(2131362600, 21);
        sViewsWithIds.put(2131362765, 22);
        sViewsWithIds.put(2131362601, 23);
        sViewsWithIds.put(2131362727, 24);
        sViewsWithIds.put(2131362707, 25);
        sViewsWithIds.put(2131362602, 26);
    }

    public ShimmerAdBinding(View root) {
        this(root, ViewDataBinding.k(root, 27, sViewsWithIds));
    }

    private ShimmerAdBinding(View root, Object[] bindings) {
        // The seven ImageViews come from slots 3, 8, 12, 15, 21, 23 and 26, and the eighteen
        // LinearLayouts from the other slots between 2 and 25, in the order BaseShimmerBinding's
        // constructor declares; a type mismatch throws ClassCastException.
        super(root, (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[12],
                (ImageView) bindings[15], (ImageView) bindings[21], (ImageView) bindings[23],
                (ImageView) bindings[26], (LinearLayout) bindings[25], (LinearLayout) bindings[6],
                (LinearLayout) bindings[24], (LinearLayout) bindings[17], (LinearLayout) bindings[5],
                (LinearLayout) bindings[20], (LinearLayout) bindings[2], (LinearLayout) bindings[11],
                (LinearLayout) bindings[9], (LinearLayout) bindings[19], (LinearLayout) bindings[10],
                (LinearLayout) bindings[4], (LinearLayout) bindings[22], (LinearLayout) bindings[16],
                (LinearLayout) bindings[18], (LinearLayout) bindings[14], (LinearLayout) bindings[7],
                (LinearLayout) bindings[13]);
        // type check only; the banner is not kept by the base binding
        PhShimmerBannerAdView bannerView = (PhShimmerBannerAdView) bindings[1];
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
