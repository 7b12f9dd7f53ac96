/*
 * Concrete sticker binding that takes its eight views ready-made and passes them straight to the
 * base. It tracks one dirty-flag word, which g() clears and i() tests under the object's lock.
 * VIEW_IDS is built once, when the class loads.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selredex.camscanner.docreader.scrapbook.StickerHolderView;
import com.takwolf.android.aspectratio.AspectRatioLayout;

public final class AspectStickerBinding extends AspectStickerBaseBinding {
  public static final SparseIntArray VIEW_IDS;
  /**
   * Has no initializer and is not set in this class, so it starts at 0 and i() reports false until
   * some other code writes a nonzero value.
   */
  public long mDirtyFlags;

  static {
    // Maps each integer key to a slot number from 1 to 24; every slot appears exactly once and
    // slot 0 is never assigned.
    SparseIntArray values = new SparseIntArray();
    VIEW_IDS = values;
    values.put(2131362506, 1);
    values.put(2131362543, 2);
    values.put(2131362968, 3);
    values.put(2131363079, 4);
    values.put(2131362510, 5);
    values.put(2131362017, 6);
    values.put(2131363252, 7);
    values.put(2131362775, 8);
    values.put(2131362732, 9);
    values.put(2131362546, 10);
    values.put(2131362756, 11);
    values.put(2131362584, 12);
    values.put(2131362769, 13);
    values.put(2131362611, 14);
    values.put(2131362747, 15);
    values.put(2131362571, 16);
    values.put(2131362786, 17);
    values.put(2131362636, 18);
    values.put(2131362706, 19);
    values.put(2131362493, 20);
    values.put(2131362724, 21);
    values.put(2131362774, 22);
    values.put(2131362617, 23);
    values.put(2131363427, 24);
  }

  @Override
  public final void g() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean i() {
    synchronized (this) {
      // Any nonzero value counts as pending, whatever its bits. The read holds the same lock as
      // the write in g(), so it cannot observe a reset that is only partly done.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike the bindings that map views themselves, this constructor neither consults VIEW_IDS,
   * clears a root tag nor sets the dirty flag; the caller supplies every view.
   */
  public AspectStickerBinding(
      View root,
      AspectRatioLayout aspectRatioLayout,
      ImageView gamepadsIcon,
      ImageView githubIcon,
      LinearLayout linearLayout3,
      LinearLayout llContainer,
      RelativeLayout rlContainer,
      StickerHolderView stickerView,
      TextView txtShop
  ) {
    super(root, aspectRatioLayout, gamepadsIcon, githubIcon, linearLayout3, llContainer,
        rlContainer, stickerView, txtShop);
  }
}
