/*
 * Builds the binding for a list screen with floating buttons. mapViews gathers 15 slots through
 * VIEW_IDS and type-checks the seven that get no field. The private constructor then casts seven
 * more into the base fields, clears the tag of the RelativeLayout at slot 0, calls m, sets the
 * dirty flag to 1 and calls l. g() clears that flag and i() tests it, both under the object's
 * lock.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class FabRecyclerBinding extends FabRecyclerBaseBinding {
  public static final SparseIntArray VIEW_IDS;
  /**
   * Reads -1 right after the base constructor returns, 1 once construction ends, and 0 after g().
   */
  public long mDirtyFlags = -1L;

  static {
    // Each key maps to a slot from 1 to 14, with each slot used once; slot 0 is left for the root
    // layout.
    SparseIntArray values = new SparseIntArray();
    VIEW_IDS = values;
    values.put(2131362506, 1);
    values.put(2131363406, 2);
    values.put(2131362536, 3);
    values.put(2131362542, 4);
    values.put(2131362968, 5);
    values.put(2131363118, 6);
    values.put(2131362027, 7);
    values.put(2131362788, 8);
    values.put(2131362942, 9);
    values.put(2131362789, 10);
    values.put(2131363170, 11);
    values.put(2131362790, 12);
    values.put(2131363171, 13);
    values.put(2131361914, 14);
  }

  public FabRecyclerBinding(View root) {
    this(root, mapViews(root));
  }

  private FabRecyclerBinding(View root, Object[] views) {
    // The order must match the base constructor: slot 14 becomes addButton, 7 divider, 8, 10 and
    // 12 the left, centre and right panels, 6 itemList and 2 emptyText. A wrong type throws
    // ClassCastException here.
    super(root,
        (FloatingActionButton) views[14],
        (View) views[7],
        (LinearLayout) views[8],
        (LinearLayout) views[10],
        (LinearLayout) views[12],
        (RecyclerView) views[6],
        (TextView) views[2]
    );
    ((RelativeLayout) views[0]).setTag(null);
    m(root);
    // Set after m(root) and before l(), so l() already sees a pending flag.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    l();
  }

  private static Object[] mapViews(View root) {
    // The count 15 is the highest slot, 14, plus one. Between slot 0, the seven fields and the
    // seven casts below, each slot is read exactly once.
    Object[] views = ViewDataBinding.k(root, 15, VIEW_IDS);
    // Views the binding keeps no field for still get their layout types checked
    ImageView.class.cast(views[1]);
    ImageView.class.cast(views[3]);
    ImageView.class.cast(views[4]);
    // Slots 9, 11 and 13 must also be FloatingActionButtons, even though only slot 14 is kept as
    // addButton.
    FloatingActionButton.class.cast(views[9]);
    PhShimmerBannerAdView.class.cast(views[5]);
    FloatingActionButton.class.cast(views[11]);
    FloatingActionButton.class.cast(views[13]);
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
