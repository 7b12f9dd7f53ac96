/*
 * Turns an inflated editor layout into a RichEditorBinding, using slot 4 for the editor and
 * casting the other slots to local views that are not kept. VIEW_IDS assigns slots 1 to 50, and
 * the constructor asks ViewDataBinding.k for 51 entries, reads the slots, clears the tag on slot 0
 * and leaves mDirtyFlags at 1. g() and i() then manage that one flag under the instance lock, with
 * i() true whenever any bit is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

import jp.wasabeef.richeditor.RichEditor;

public final class RichEditorBindingImpl extends RichEditorBinding  {

    /**
     * Fifty entries with slot values 1 to 50, each used once. The ids are not listed in ascending
     * order, but SparseIntArray keeps its keys sorted, so the order of insertion here has no
     * effect on lookups.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362506, 1);
        VIEW_IDS.put(2131362614, 2);
        VIEW_IDS.put(2131362968, 3);
        VIEW_IDS.put(2131363059, 4);
        VIEW_IDS.put(2131362785, 5);
        VIEW_IDS.put(2131362635, 6);
        VIEW_IDS.put(2131362767, 7);
        VIEW_IDS.put(2131362607, 8);
        VIEW_IDS.put(2131362714, 9);
        VIEW_IDS.put(2131362511, 10);
        VIEW_IDS.put(2131362755, 11);
        VIEW_IDS.put(2131362583, 12);
        VIEW_IDS.put(2131362779, 13);
        VIEW_IDS.put(2131362625, 14);
        VIEW_IDS.put(2131362780, 15);
        VIEW_IDS.put(2131362626, 16);
        VIEW_IDS.put(2131362778, 17);
        VIEW_IDS.put(2131362624, 18);
        VIEW_IDS.put(2131362784, 19);
        VIEW_IDS.put(2131362634, 20);
        VIEW_IDS.put(2131362740, 21);
        VIEW_IDS.put(2131362563, 22);
        VIEW_IDS.put(2131362741, 23);
        VIEW_IDS.put(2131362564, 24);
        VIEW_IDS.put(2131362742, 25);
        VIEW_IDS.put(2131362565, 26);
        VIEW_IDS.put(2131362743, 27);
        VIEW_IDS.put(2131362566, 28);
        VIEW_IDS.put(2131362744, 29);
        VIEW_IDS.put(2131362567, 30);
        VIEW_IDS.put(2131362745, 31);
        VIEW_IDS.put(2131362568, 32);
        VIEW_IDS.put(2131362766, 33);
        VIEW_IDS.put(2131362632, 34);
        VIEW_IDS.put(2131362753, 35);
        VIEW_IDS.put(2131362574, 36);
        VIEW_IDS.put(2131362761, 37);
        VIEW_IDS.put(2131362590, 38);
        VIEW_IDS.put(2131362711, 39);
        VIEW_IDS.put(2131362495, 40);
        VIEW_IDS.put(2131362722, 41);
        VIEW_IDS.put(2131362494, 42);
        VIEW_IDS.put(2131362770, 43);
        VIEW_IDS.put(2131362496, 44);
        VIEW_IDS.put(2131362754, 45);
        VIEW_IDS.put(2131362580, 46);
        VIEW_IDS.put(2131362759, 47);
        VIEW_IDS.put(2131362582, 48);
        VIEW_IDS.put(2131362723, 49);
        VIEW_IDS.put(2131362581, 50);
    }

    public RichEditorBindingImpl(View root) {
        // 51 leaves room for slot 0 and slots 1 to 50; the largest index read below is 50.
        this(root, ViewDataBinding.k(root, 51, VIEW_IDS));
    }
    /**
     * Only bindings[4] reaches a field. If that view is inflated as another type, the cast throws
     * ClassCastException before any of the local casts run, because super's arguments are
     * evaluated first.
     */
    private RichEditorBindingImpl(View root, Object[] bindings) {
        super(root
            , (RichEditor) bindings[4]
            );
        // Bound views without a field are only type-checked
        ImageView imageView42 = (ImageView) bindings[42];
        ImageView imageView40 = (ImageView) bindings[40];
        ImageView imageView44 = (ImageView) bindings[44];
        ImageView imageView1 = (ImageView) bindings[1];
        ImageView imageView10 = (ImageView) bindings[10];
        ImageView imageView22 = (ImageView) bindings[22];
        ImageView imageView24 = (ImageView) bindings[24];
        ImageView imageView26 = (ImageView) bindings[26];
        ImageView imageView28 = (ImageView) bindings[28];
        ImageView imageView30 = (ImageView) bindings[30];
        ImageView imageView32 = (ImageView) bindings[32];
        ImageView imageView36 = (ImageView) bindings[36];
        ImageView imageView46 = (ImageView) bindings[46];
        ImageView imageView50 = (ImageView) bindings[50];
        ImageView imageView48 = (ImageView) bindings[48];
        ImageView imageView12 = (ImageView) bindings[12];
        ImageView imageView38 = (ImageView) bindings[38];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView18 = (ImageView) bindings[18];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView16 = (ImageView) bindings[16];
        ImageView imageView34 = (ImageView) bindings[34];
        ImageView imageView20 = (ImageView) bindings[20];
        ImageView imageView6 = (ImageView) bindings[6];
        // Each cast reads a fixed index, so the grouping of ImageView and LinearLayout casts has
        // no effect on which view is checked.
        LinearLayout linearLayout39 = (LinearLayout) bindings[39];
        LinearLayout linearLayout9 = (LinearLayout) bindings[9];
        LinearLayout linearLayout41 = (LinearLayout) bindings[41];
        LinearLayout linearLayout49 = (LinearLayout) bindings[49];
        LinearLayout linearLayout21 = (LinearLayout) bindings[21];
        LinearLayout linearLayout23 = (LinearLayout) bindings[23];
        LinearLayout linearLayout25 = (LinearLayout) bindings[25];
        LinearLayout linearLayout27 = (LinearLayout) bindings[27];
        LinearLayout linearLayout29 = (LinearLayout) bindings[29];
        LinearLayout linearLayout31 = (LinearLayout) bindings[31];
        LinearLayout linearLayout35 = (LinearLayout) bindings[35];
        LinearLayout linearLayout45 = (LinearLayout) bindings[45];
        LinearLayout linearLayout11 = (LinearLayout) bindings[11];
        LinearLayout linearLayout47 = (LinearLayout) bindings[47];
        LinearLayout linearLayout37 = (LinearLayout) bindings[37];
        LinearLayout linearLayout33 = (LinearLayout) bindings[33];
        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
        LinearLayout linearLayout43 = (LinearLayout) bindings[43];
        LinearLayout linearLayout17 = (LinearLayout) bindings[17];
        LinearLayout linearLayout13 = (LinearLayout) bindings[13];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        LinearLayout linearLayout19 = (LinearLayout) bindings[19];
        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
        // Slot 3 is cast to a banner view type; like the other locals, its reference is dropped
        // when the constructor returns.
        PhShimmerBannerAdView bannerAdView = (PhShimmerBannerAdView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs only after every slot has been cast and slot 0's tag cleared.
        m(root);
        // The all-ones field initializer runs right after super returns, so this assignment of 1
        // is what the finished binding holds.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    /**
     * Resets the flag to 0 and does nothing else, because the layout has no bound variables to
     * apply.
     */
    @Override
    public final void g() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero value makes this true, including the 1 left by the constructor.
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
