/*
 * Data-binding holder that keeps direct references to a layout's PhotoView, RecyclerView, title
 * TextView and ViewPagerFixed. Subclasses supply the binding logic.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.selredex.camscanner.docreader.view.ViewPagerFixed;

public abstract class PhotoPagerBinding extends ViewDataBinding {
  public final PhotoView photoView;
  public final RecyclerView recyclerView;
  public final TextView titleView;
  public final ViewPagerFixed pager;

  /** The title view, under the name the page listener reads. */
  public final TextView pageIndicator;
  public PhotoPagerBinding(View root, PhotoView photoView, RecyclerView recyclerView,
      TextView titleView, ViewPagerFixed pager) {
    // Passes ViewDataBinding no binding component and a local field count of zero.
    super(null, root, 0);
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.pager = pager;
    // Both fields point to one TextView, so text set through either appears on the same view.
    this.pageIndicator = titleView;
  }
}
