/*
 * Resolves the camera-scan layout's views into the CameraScanBinding fields and tracks a single
 * dirty flag. VIEW_IDS maps each view id to a slot index, and the array that ViewDataBinding.k
 * returns for the root is read at those indexes. The private constructor casts slots to field
 * types in the base constructor's parameter order, casts the remaining slots to locals and assigns
 * slot 22 to scanGuideLayout. After construction mDirtyFlags is 1, so i() reports pending work
 * until g() resets it to 0.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.bellenor.qrscanner.barcodescanner.CodeScannerView;
import com.selredex.camscanner.docreader.camera.CameraPreview;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CameraScanBindingImpl extends CameraScanBinding  {

    /**
     * Keys are view ids and values are slot indexes; slots 1 to 60 each appear once, and slot 0
     * has no entry yet is read below as a ConstraintLayout. Lookups go by key, so the order of the
     * put calls has no effect.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362720, 1);
        VIEW_IDS.put(2131362507, 2);
        VIEW_IDS.put(2131362556, 3);
        VIEW_IDS.put(2131362628, 4);
        VIEW_IDS.put(2131362627, 5);
        VIEW_IDS.put(2131362585, 6);
        VIEW_IDS.put(2131362791, 7);
        VIEW_IDS.put(2131363087, 8);
        VIEW_IDS.put(2131363236, 9);
        VIEW_IDS.put(2131363088, 10);
        VIEW_IDS.put(2131363067, 11);
        VIEW_IDS.put(2131363068, 12);
        VIEW_IDS.put(2131363235, 13);
        VIEW_IDS.put(2131363076, 14);
        VIEW_IDS.put(2131362412, 15);
        VIEW_IDS.put(2131363142, 16);
        VIEW_IDS.put(2131363393, 17);
        VIEW_IDS.put(2131362721, 18);
        VIEW_IDS.put(2131362516, 19);
        VIEW_IDS.put(2131363237, 20);
        VIEW_IDS.put(2131362592, 21);
        VIEW_IDS.put(2131362959, 22);
        VIEW_IDS.put(2131363075, 23);
        VIEW_IDS.put(2131362415, 24);
        VIEW_IDS.put(2131362413, 25);
        VIEW_IDS.put(2131362414, 26);
        VIEW_IDS.put(2131363089, 27);
        VIEW_IDS.put(2131363102, 28);
        VIEW_IDS.put(2131363115, 29);
        VIEW_IDS.put(2131363071, 30);
        VIEW_IDS.put(2131362837, 31);
        VIEW_IDS.put(2131362836, 32);
        VIEW_IDS.put(2131362140, 33);
        VIEW_IDS.put(2131362555, 34);
        VIEW_IDS.put(2131362559, 35);
        VIEW_IDS.put(2131362629, 36);
        VIEW_IDS.put(2131362992, 37);
        VIEW_IDS.put(2131363081, 38);
        VIEW_IDS.put(2131362603, 39);
        VIEW_IDS.put(2131363175, 40);
        VIEW_IDS.put(2131362729, 41);
        VIEW_IDS.put(2131362508, 42);
        VIEW_IDS.put(2131362533, 43);
        VIEW_IDS.put(2131362558, 44);
        VIEW_IDS.put(2131362514, 45);
        VIEW_IDS.put(2131362716, 46);
        VIEW_IDS.put(2131362771, 47);
        VIEW_IDS.put(2131362730, 48);
        VIEW_IDS.put(2131362610, 49);
        VIEW_IDS.put(2131362738, 50);
        VIEW_IDS.put(2131362509, 51);
        VIEW_IDS.put(2131362544, 52);
        VIEW_IDS.put(2131362515, 53);
        VIEW_IDS.put(2131362717, 54);
        VIEW_IDS.put(2131362589, 55);
        VIEW_IDS.put(2131362530, 56);
        VIEW_IDS.put(2131362622, 57);
        VIEW_IDS.put(2131362588, 58);
        VIEW_IDS.put(2131363001, 59);
        VIEW_IDS.put(2131362968, 60);
    }

    public CameraScanBindingImpl(View root) {
        // 61 is one more than the highest slot, 60, which covers indexes 0 to 60 read by the
        // constructor; the count must grow with any new slot.
        this(root, ViewDataBinding.k(root, 61, VIEW_IDS));
    }
    /**
     * Casts slots in the order of CameraScanBinding's parameters, not in slot order, so each
     * position decides a field. Examples: bindings[1] becomes linearLayoutOne and so cameraLayout,
     * and bindings[38] becomes relativeLayoutFive and so thumbnailLayout. A view of the wrong type
     * throws ClassCastException here, while a null slot passes through as null.
     */
    private CameraScanBindingImpl(View root, Object[] bindings) {
        super(root
            , (DiscreteScrollView) bindings[33]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (CropImageView) bindings[45]
            , (PhotoView) bindings[53]
            , (ImageView) bindings[19]
            , (TextView) bindings[56]
            , (ImageView) bindings[34]
            , (ImageView) bindings[35]
            , (TextView) bindings[58]
            , (TextView) bindings[55]
            , (ImageView) bindings[21]
            , (ImageView) bindings[39]
            , (TextView) bindings[57]
            , (ImageView) bindings[4]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[50]
            , (CameraPreview) bindings[7]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (SpinKitView) bindings[59]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[28]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[40]
            , (TextView) bindings[17]
            );
        // Bound views without a field are only type-checked
        RelativeLayout relativeLayout15 = (RelativeLayout) bindings[15];
        // A null slot passes this cast like any other, so these locals catch a wrong type but not
        // an absent view.
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView42 = (ImageView) bindings[42];
        ImageView imageView51 = (ImageView) bindings[51];
        ImageView imageView43 = (ImageView) bindings[43];
        ImageView imageView52 = (ImageView) bindings[52];
        ImageView imageView3 = (ImageView) bindings[3];
        ImageView imageView44 = (ImageView) bindings[44];
        ImageView imageView6 = (ImageView) bindings[6];
        LinearLayout linearLayout49 = (LinearLayout) bindings[49];
        ImageView imageView5 = (ImageView) bindings[5];
        LinearLayout linearLayout46 = (LinearLayout) bindings[46];
        LinearLayout linearLayout54 = (LinearLayout) bindings[54];
        LinearLayout linearLayout48 = (LinearLayout) bindings[48];
        LinearLayout linearLayout47 = (LinearLayout) bindings[47];
        RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
        // The only view stored after super returns, because the base constructor has no parameter
        // for it; slot 22 must stay a RelativeLayout or construction fails.
        scanGuideLayout = relativeLayout22;
        PhShimmerBannerAdView bannerAdView = (PhShimmerBannerAdView) bindings[60];
        LinearLayout linearLayout37 = (LinearLayout) bindings[37];
        CodeScannerView codeScannerView = (CodeScannerView) bindings[16];
        // Slots 13, 9 and 20 must be Buttons in the layout; changing any of them to another widget
        // type fails on these casts.
        Button button13 = (Button) bindings[13];
        Button button9 = (Button) bindings[9];
        Button button20 = (Button) bindings[20];
        ((ConstraintLayout) bindings[0]).setTag(null);
        m(root);
        // Java runs the all-ones field initializer right after super returns, so this assignment
        // of 1 under the lock is what the finished binding holds, and i() returns true until g()
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    /**
     * Resets mDirtyFlags to 0 under the same lock that the constructor and i() use; it applies
     * nothing else, as this layout has no bound variables.
     */
    @Override
    public final void g() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    /**
     * True while any bit of mDirtyFlags is set: all ones before the constructor body, 1 after it,
     * 0 after g().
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
