/*
 * Resolves the viewer layout into a PdfViewerBinding: slot 5 becomes pdfView, slot 3 textViewFirst
 * and slot 2 textViewSecond, while slots 1 and 4 are cast without being kept. It shares the
 * dirty-flag handling of the other bindings in this package.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class PdfViewerBindingImpl extends PdfViewerBinding  {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362506, 1);
        VIEW_IDS.put(2131363406, 2);
        VIEW_IDS.put(2131363400, 3);
        VIEW_IDS.put(2131362968, 4);
        VIEW_IDS.put(2131362963, 5);
    }

    public PdfViewerBindingImpl(View root) {
        // 6 covers slots 0 to 5, the highest being 5 in VIEW_IDS.
        this(root, ViewDataBinding.k(root, 6, VIEW_IDS));
    }
    private PdfViewerBindingImpl(View root, Object[] bindings) {
        super(root
            , (PDFView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Bound views without a field are only type-checked
        ImageView imageView1 = (ImageView) bindings[1];
        PhShimmerBannerAdView bannerAdView = (PhShimmerBannerAdView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        m(root);
        // Left at 1 so i() reports true until g() clears it.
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
