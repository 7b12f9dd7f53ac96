/*
 * Builds the progress panel binding from a view tree. mapViews fills 18 slots through VIEW_IDS and
 * type-checks the four slots that get no field, one of them a Guideline. The constructor casts
 * thirteen slots into the base fields in parameter order, then clears the RelativeLayout root's
 * tag, calls m, sets the dirty flag to 1 and calls l. g() and i() reset and test that flag under
 * the object's lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public final class ProgressPanelBinding extends ProgressPanelBaseBinding {
  public static final SparseIntArray
      VIEW_IDS;
  public long mDirtyFlags = -1L;

  static {
    // Each key maps to a slot from 1 to 17, each slot used once; slot 0 is the root cast to
    // RelativeLayout.
    SparseIntArray values = new SparseIntArray();
    VIEW_IDS = values;
    values.put(2131362643, 1);
    values.put(2131362646, 2);
    values.put(2131363264, 3);
    values.put(2131362572, 4);
    values.put(2131362390, 5);
    values.put(2131363406, 6);
    values.put(2131363382, 7);
    values.put(2131362051, 8);
    values.put(2131362575, 9);
    values.put(2131362576, 10);
    values.put(2131362577, 11);
    values.put(2131362578, 12);
    values.put(2131362579, 13);
    values.put(2131362064, 14);
    values.put(2131362997, 15);
    values.put(2131362519, 16);
    values.put(2131363001, 17);
  }

  public ProgressPanelBinding(View root) {
    this(root, mapViews(root));
  }

  private ProgressPanelBinding(View root, Object[] views) {
    // Casts follow the base parameter order. Slot 14 is the Button; 16, 4 and 9 to 13 are the
    // seven image views, in that order; 15 is the percentage text, 17 the ProgressBar, 3 the
    // LinearLayout, and 7 and 6 the last two text views. A swap fails with ClassCastException only
    // when the types differ.
    super(root,
        (Button) views[14],
        (ImageView) views[16],
        (ImageView) views[4],
        (ImageView) views[9],
        (ImageView) views[10],
        (ImageView) views[11],
        (ImageView) views[12],
        (ImageView) views[13],
        (TextView) views[15],
        (ProgressBar) views[17],
        (LinearLayout) views[3],
        (TextView) views[7],
        (TextView) views[6]
    );
    ((RelativeLayout) views[0]).setTag(null);
    m(root);
    // Written under the lock used by g() and i(), so i() returns true from here until g() runs.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
  }

  private static Object[] mapViews(View root) {
    // The count 18 is the top slot, 17, plus one. The root, thirteen fields and four casts read
    // each slot exactly once.
    Object[] views = ViewDataBinding.k(root, 18, VIEW_IDS);
    // Views the binding keeps no field for still get their layout types checked
    LinearLayout.class.cast(views[8]);
    // Slot 5 must be a ConstraintLayout Guideline, and slot 1 a RelativeLayout separate from the
    // root at slot 0.
    Guideline.class.cast(views[5]);
    RelativeLayout.class.cast(views[1]);
    TextView.class.cast(views[2]);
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
