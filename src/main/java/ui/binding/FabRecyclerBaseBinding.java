package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Field holder for a layout with a floating action button and a list; the views are supplied by
 * subclasses.
 */
public abstract class FabRecyclerBaseBinding extends ViewDataBinding {
  public final FloatingActionButton addClippy;
  public final View clippyLast;
  public final LinearLayout copyPdf;
  public final LinearLayout viewPdf;
  public final LinearLayout pdfContainer;
  public final RecyclerView clippies;
  public final TextView empty;

  public FabRecyclerBaseBinding(View root, FloatingActionButton addClippy, View clippyLast,
      LinearLayout copyPdf, LinearLayout viewPdf, LinearLayout pdfContainer,
      RecyclerView clippies, TextView empty) {
    // There are no observable fields, so the count is 0.
    super(null, root, 0);

    this.addClippy = addClippy;
    this.clippyLast = clippyLast;
    this.copyPdf = copyPdf;
    this.viewPdf = viewPdf;
    this.pdfContainer = pdfContainer;
    this.clippies = clippies;
    this.empty = empty;
  }
}
