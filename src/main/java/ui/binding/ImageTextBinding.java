/*
 * Builds a binding for a layout rooted in a LinearLayout with one kept image and two kept text
 * views. mapViews fills 9 slots and type-checks the five image views that get no field. The
 * constructor stores the kept three, clears the root's tag, calls m, sets the dirty flag to 1 and
 * calls l. g() clears the flag and i() tests it under the object's lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding extends ImageTextBaseBinding {
  public static final SparseIntArray VIEW_IDS;
  public long mDirtyFlags = -1L;

  static {
    // Each key maps to a slot from 1 to 8, each used once; slot 0 is the LinearLayout cast in the
    // constructor.
    SparseIntArray values = new SparseIntArray();
    VIEW_IDS = values;
    values.put(2131362506, 1);
    values.put(2131362609, 2);
    values.put(2131362606, 3);
    values.put(2131363406, 4);
    values.put(2131362621, 5);
    values.put(2131362548, 6);
    values.put(2131362535, 7);
    values.put(2131363396, 8);
  }

  public ImageTextBinding(View root) {
    this(root, mapViews(root));
  }

  /**
   * Slot 3 becomes iconImage, 8 becomes primaryText and 4 becomes secondaryText, in the order
   * of the base constructor.
   */
  private ImageTextBinding(View root, Object[] views) {
    super(root, (ImageView) views[3], (TextView) views[8], (TextView) views[4]);
    ((LinearLayout) views[0]).setTag(null);
    // Runs once all three fields are set and before the dirty flag becomes 1.
    m(root);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
  }

  private static Object[] mapViews(View root) {
    // The count 9 is the top slot, 8, plus one. Slot 0, the three field slots and the five casts
    // below cover every index once.
    Object[] views = ViewDataBinding.k(root, 9, VIEW_IDS);
    // Views the binding keeps no field for still get their layout types checked
    ImageView.class.cast(views[1]);
    ImageView.class.cast(views[7]);
    ImageView.class.cast(views[6]);
    ImageView.class.cast(views[2]);
    ImageView.class.cast(views[5]);
    return views;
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
