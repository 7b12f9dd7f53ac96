/*
 * Builds the editor screen's binding from an inflated view tree in two steps. First, mapViews
 * collects 118 slots from the tree using VIEW_IDS and type-checks the slots that get no field.
 * Then the private constructor casts the other slots into the superclass constructor's parameters.
 * After that it clears the tag of the root layout, calls m and l in that order, and leaves the
 * dirty flag at 1. g() and i() clear and test that flag word under the object's lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.kyanogen.signatureview.SignatureView;
import com.pdfscanner.scan.sticker.StickerView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class EditorScreenBinding extends AbstractEditorBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Java runs this initializer only after the superclass constructor returns, so the field reads
     * 0 during super, -1 (all bits set) right after it, and 1 once construction finishes. g()
     * drops it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each integer key maps to a slot from 1 to 117, with every slot listed once; slot 0 never
        // appears and is the one cast to ConstraintLayout in the constructor.
        SparseIntArray values = new SparseIntArray();
        VIEW_IDS = values;
        values.put(2131363342, 1);
        values.put(2131362506, 2);
        values.put(2131362543, 3);
        values.put(2131362968, 4);
        values.put(2131362185, 5);
        values.put(2131363079, 6);
        values.put(2131362547, 7);
        values.put(2131363253, 8);
        values.put(2131362591, 9);
        values.put(2131362733, 10);
        values.put(2131363116, 11);
        values.put(2131362726, 12);
        values.put(2131362522, 13);
        values.put(2131362499, 14);
        values.put(2131363115, 15);
        values.put(2131362708, 16);
        values.put(2131362520, 17);
        values.put(2131362497, 18);
        values.put(2131363403, 19);
        values.put(2131363128, 20);
        values.put(2131362687, 21);
        values.put(2131362512, 22);
        values.put(2131363410, 23);
        values.put(2131362689, 24);
        values.put(2131362534, 25);
        values.put(2131363412, 26);
        values.put(2131362694, 27);
        values.put(2131362612, 28);
        values.put(2131363424, 29);
        values.put(2131362692, 30);
        values.put(2131362554, 31);
        values.put(2131363417, 32);
        values.put(2131362760, 33);
        values.put(2131362524, 34);
        values.put(2131362501, 35);
        values.put(2131363131, 36);
        values.put(2131362746, 37);
        values.put(2131362523, 38);
        values.put(2131362500, 39);
        values.put(2131363378, 40);
        values.put(2131363130, 41);
        values.put(2131363129, 42);
        values.put(2131362693, 43);
        values.put(2131362569, 44);
        values.put(2131363420, 45);
        values.put(2131362691, 46);
        values.put(2131362552, 47);
        values.put(2131363416, 48);
        values.put(2131362688, 49);
        values.put(2131362530, 50);
        values.put(2131363411, 51);
        values.put(2131363096, 52);
        values.put(2131363196, 53);
        values.put(2131363097, 54);
        values.put(2131363121, 55);
        values.put(2131363395, 56);
        values.put(2131362517, 57);
        values.put(2131363069, 58);
        values.put(2131362527, 59);
        values.put(2131362503, 60);
        values.put(2131362776, 61);
        values.put(2131363402, 62);
        values.put(2131363134, 63);
        values.put(2131363401, 64);
        values.put(2131363133, 65);
        values.put(2131362718, 66);
        values.put(2131362690, 67);
        values.put(2131362537, 68);
        values.put(2131363413, 69);
        values.put(2131362695, 70);
        values.put(2131362616, 71);
        values.put(2131363426, 72);
        values.put(2131363104, 73);
        values.put(2131362321, 74);
        values.put(2131363122, 75);
        values.put(2131363105, 76);
        values.put(2131363408, 77);
        values.put(2131363136, 78);
        values.put(2131363106, 79);
        values.put(2131363409, 80);
        values.put(2131363137, 81);
        values.put(2131363070, 82);
        values.put(2131362529, 83);
        values.put(2131362505, 84);
        values.put(2131362719, 85);
        values.put(2131362638, 86);
        values.put(2131363418, 87);
        values.put(2131362637, 88);
        values.put(2131363432, 89);
        values.put(2131362639, 90);
        values.put(2131363423, 91);
        values.put(2131362781, 92);
        values.put(2131362528, 93);
        values.put(2131362504, 94);
        values.put(2131363117, 95);
        values.put(2131363103, 96);
        values.put(2131363407, 97);
        values.put(2131363135, 98);
        values.put(2131362712, 99);
        values.put(2131362511, 100);
        values.put(2131362583, 101);
        values.put(2131362495, 102);
        values.put(2131362494, 103);
        values.put(2131362496, 104);
        values.put(2131362633, 105);
        values.put(2131362632, 106);
        values.put(2131362631, 107);
        values.put(2131362762, 108);
        values.put(2131363399, 109);
        values.put(2131363132, 110);
        values.put(2131362525, 111);
        values.put(2131362502, 112);
        values.put(2131363119, 113);
        values.put(2131362725, 114);
        values.put(2131362521, 115);
        values.put(2131362498, 116);
        values.put(2131363114, 117);
    }

    /**
     * mapViews has to run before the superclass constructor sees any view, and Java allows work
     * before this(...) only inside its arguments.
     */
    public EditorScreenBinding(View contentView) {
        this(contentView, mapViews(contentView));
    }

    private EditorScreenBinding(View contentView, Object[] views) {
        // Each cast feeds the superclass parameter at the same position, so the slot order here is
        // tied to that signature. Moving one line hands a view to the wrong field or throws
        // ClassCastException during construction. A null slot passes the cast and ends up as a
        // null field. Together with the casts in mapViews and slot 0, every index from 0 to 117 is
        // read exactly once.
        super(contentView,
                (EditText) views[74],
                (ImageView) views[103],
                (ImageView) views[102],
                (ImageView) views[104],
                (ImageView) views[100],
                (ImageView) views[22],
                (ImageView) views[25],
                (ImageView) views[68],
                (ImageView) views[3],
                (PhotoEditorView) views[7],
                (ImageView) views[47],
                (ImageView) views[31],
                (ImageView) views[44],
                (ImageView) views[101],
                (ImageView) views[9],
                (ImageView) views[28],
                (ImageView) views[71],
                (LinearLayout) views[16],
                (LinearLayout) views[99],
                (LinearLayout) views[114],
                (LinearLayout) views[12],
                (LinearLayout) views[10],
                (LinearLayout) views[37],
                (LinearLayout) views[33],
                (LinearLayout) views[108],
                (LinearLayout) views[61],
                (LinearLayout) views[92],
                (RelativeLayout) views[6],
                (RelativeLayout) views[52],
                (RelativeLayout) views[54],
                (RelativeLayout) views[96],
                (RelativeLayout) views[73],
                (RelativeLayout) views[76],
                (RelativeLayout) views[79],
                (RecyclerView) views[117],
                (RecyclerView) views[15],
                (RecyclerView) views[11],
                (RecyclerView) views[95],
                (RecyclerView) views[113],
                (RecyclerView) views[55],
                (RecyclerView) views[75],
                (SeekBar) views[20],
                (SeekBar) views[42],
                (SeekBar) views[41],
                (SeekBar) views[36],
                (SeekBar) views[110],
                (ColorSeekBar) views[65],
                (SeekBar) views[63],
                (ColorSeekBar) views[98],
                (ColorSeekBar) views[78],
                (SeekBar) views[81],
                (SignatureView) views[53],
                (StickerView) views[8],
                (TextView) views[56],
                (TextView) views[19],
                (TextView) views[23],
                (TextView) views[26],
                (TextView) views[69],
                (TextView) views[48],
                (TextView) views[32],
                (TextView) views[45],
                (TextView) views[29],
                (TextView) views[72]
        );
        ((ConstraintLayout) views[0]).setTag(null);
        // Runs only after every base field is assigned and the root tag is cleared, and receives
        // the same view that mapViews walked.
        m(contentView);
        // The flag is written under the lock that g() and i() take. So i() called after
        // construction returns true until g() clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called last, when the flag is already nonzero.
        l();
    }

    private static Object[] mapViews(View contentView) {
        // The count 118 is the highest slot in VIEW_IDS (117) plus one, which is also the highest
        // index read below and in the constructor.
        Object[] views = ViewDataBinding.k(contentView, 118, VIEW_IDS);
        // Views the binding keeps no field for still get their layout types checked
        RelativeLayout.class.cast(views[5]);
        // Class.cast returns null for a null slot but throws ClassCastException for a view of
        // another type. A layout change that swaps a view's class therefore fails here, while the
        // binding is built.
        ImageView.class.cast(views[18]);
        ImageView.class.cast(views[116]);
        ImageView.class.cast(views[14]);
        ImageView.class.cast(views[39]);
        ImageView.class.cast(views[35]);
        ImageView.class.cast(views[112]);
        ImageView.class.cast(views[60]);
        ImageView.class.cast(views[94]);
        ImageView.class.cast(views[84]);
        ImageView.class.cast(views[2]);
        ImageView.class.cast(views[57]);
        ImageView.class.cast(views[17]);
        ImageView.class.cast(views[115]);
        ImageView.class.cast(views[13]);
        ImageView.class.cast(views[38]);
        ImageView.class.cast(views[34]);
        ImageView.class.cast(views[111]);
        ImageView.class.cast(views[59]);
        ImageView.class.cast(views[93]);
        ImageView.class.cast(views[83]);
        ImageView.class.cast(views[50]);
        ImageView.class.cast(views[107]);
        ImageView.class.cast(views[106]);
        ImageView.class.cast(views[105]);
        ImageView.class.cast(views[88]);
        ImageView.class.cast(views[86]);
        ImageView.class.cast(views[90]);
        LinearLayout.class.cast(views[21]);
        LinearLayout.class.cast(views[49]);
        LinearLayout.class.cast(views[24]);
        LinearLayout.class.cast(views[67]);
        LinearLayout.class.cast(views[46]);
        LinearLayout.class.cast(views[30]);
        LinearLayout.class.cast(views[43]);
        LinearLayout.class.cast(views[27]);
        LinearLayout.class.cast(views[70]);
        LinearLayout.class.cast(views[66]);
        LinearLayout.class.cast(views[85]);
        PhShimmerBannerAdView.class.cast(views[4]);
        RelativeLayout.class.cast(views[58]);
        RelativeLayout.class.cast(views[82]);
        RelativeLayout.class.cast(views[1]);
        TextView.class.cast(views[40]);
        TextView.class.cast(views[109]);
        TextView.class.cast(views[64]);
        TextView.class.cast(views[62]);
        TextView.class.cast(views[97]);
        TextView.class.cast(views[77]);
        TextView.class.cast(views[80]);
        TextView.class.cast(views[51]);
        TextView.class.cast(views[87]);
        TextView.class.cast(views[91]);
        TextView.class.cast(views[89]);
        return views;
    }

    @Override
    public final void g() {
        // Clears every pending bit under the object's lock. After this, i() reports false until
        // the flag is written again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Both the initial -1 and the constructor's 1 read as pending here. The final return
            // false sits outside the lock because nothing more is read after the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
