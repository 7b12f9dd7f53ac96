/*
 * Builds a ViewPagerBinding from the slots of an inflated layout: slot 6 feeds actionList, slot 5
 * pageText and slot 4 viewPager, while slots 1 to 3 are cast and dropped. The constructor leaves
 * the dirty flag at 1, g() clears it, and i() reports whether it is nonzero.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.view.ViewPagerFixed;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ViewPagerBindingImpl extends ViewPagerBinding  {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362506, 1);
        VIEW_IDS.put(2131362570, 2);
        VIEW_IDS.put(2131362968, 3);
        VIEW_IDS.put(2131363453, 4);
        VIEW_IDS.put(2131363400, 5);
        VIEW_IDS.put(2131363120, 6);
    }

    public ViewPagerBindingImpl(View root) {
        // 7 is the highest slot in VIEW_IDS, 6, plus one for slot 0.
        this(root, ViewDataBinding.k(root, 7, VIEW_IDS));
    }
    private ViewPagerBindingImpl(View root, Object[] bindings) {
        super(root
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (ViewPagerFixed) bindings[4]
            );
        // Bound views without a field are only type-checked
        ImageView imageView1 = (ImageView) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        PhShimmerBannerAdView bannerAdView = (PhShimmerBannerAdView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        m(root);
        // Written under the lock that g() and i() also take, so a call from another thread sees
        // either the old value or the new one, never a partial write.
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
