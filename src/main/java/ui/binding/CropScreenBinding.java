/*
 * Binds the crop screen layout: the public constructor passes the root, a slot count of 19 and
 * sViewsWithIds to k, and the private constructor casts each returned slot to its expected view
 * type. Eight slots go to AbstractCropBinding and the rest are type-checked only. dirtyFlags is
 * then read by i() and cleared by g() under the instance lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropScreenBinding extends AbstractCropBinding {

    // view id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor sets it to 1 before returning, so i() reports true from
     * construction until g() sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 18 are mapped here; slot 0 is absent and is read as the root LinearLayout, so
        // the array needs 19 entries.
        sViewsWithIds.put(2131362506, 1);
        sViewsWithIds.put(2131362543, 2);
        sViewsWithIds.put(2131362968, 3);
        sViewsWithIds.put(2131362699, 4);
        sViewsWithIds.put(2131362558, 5);
        sViewsWithIds.put(2131362604, 6);
        sViewsWithIds.put(2131362716, 7);
        sViewsWithIds.put(2131362709, 8);
        sViewsWithIds.put(2131363165, 9);
        sViewsWithIds.put(2131362739, 10);
        sViewsWithIds.put(2131362589, 11);
        sViewsWithIds.put(2131362530, 12);
        sViewsWithIds.put(2131362622, 13);
        sViewsWithIds.put(2131362588, 14);
        sViewsWithIds.put(2131362738, 15);
        sViewsWithIds.put(2131362732, 16);
        sViewsWithIds.put(2131362705, 17);
        sViewsWithIds.put(2131362768, 18);
    }

    public CropScreenBinding(View root) {
        this(root, ViewDataBinding.k(root, 19, sViewsWithIds));
    }
    private CropScreenBinding(View root, Object[] bindings) {
        // Slot 12 becomes label, 14 valueText, 11 unitText, 6 cropView, 13 resetButton, 8
        // rotateLayout, 18 cropLayout and 9 seekBar; a view of another type in any slot throws
        // ClassCastException here.
        super(root, (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[11], (CropImageView) bindings[6], (TextView) bindings[13], (LinearLayout) bindings[8], (LinearLayout) bindings[18], (SeekBar) bindings[9]);
        // type checks only; these views are not kept by the base binding
        ImageView firstImage = (ImageView) bindings[1];
        ImageView secondImage = (ImageView) bindings[2];
        ImageView thirdImage = (ImageView) bindings[5];
        RelativeLayout imageGroup = (RelativeLayout) bindings[4];
        LinearLayout firstPanel = (LinearLayout) bindings[7];
        LinearLayout secondPanel = (LinearLayout) bindings[16];
        LinearLayout thirdPanel = (LinearLayout) bindings[15];
        LinearLayout fourthPanel = (LinearLayout) bindings[10];
        LinearLayout fifthPanel = (LinearLayout) bindings[17];
        PhShimmerBannerAdView bannerView = (PhShimmerBannerAdView) bindings[3];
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
