/*
 * Wraps the activity_save_barcode_as_image layout, whose CoordinatorLayout root holds a toolbar, a
 * NestedScrollView, a save-as Spinner, a save Button and a loading ProgressBar. inflate creates
 * the view tree and bind collects the children into final fields. The root is exposed twice,
 * privately as rootLayout for getRoot and publicly as rootView, and both refer to the same object.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ActivitySaveBarcodeAsImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * This holds the same object as rootLayout; bind assigns it from a cast of the root rather than
   * from a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinnerSaveAs;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySaveBarcodeAsImageBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull Button buttonSave, @NonNull ProgressBar progressBarLoading,
      @NonNull CoordinatorLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull Spinner spinnerSaveAs, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.buttonSave = buttonSave;
    this.progressBarLoading = progressBarLoading;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.spinnerSaveAs = spinnerSaveAs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySaveBarcodeAsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveBarcodeAsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; the root is attached afterwards when asked,
    // so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_save_barcode_as_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveBarcodeAsImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null, whose id is then used to name the
    // missing view in the exception.
    missingId: {
      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // This is taken from the root itself without a search; because the cast runs before the
      // scroll_view lookup, a root of another type throws ClassCastException even if later views
      // are missing.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_save_as;
      Spinner spinnerSaveAs = rootView.findViewById(id);
      if (spinnerSaveAs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySaveBarcodeAsImageBinding((CoordinatorLayout) rootView, buttonSave,
          progressBarLoading, rootView_, scrollView, spinnerSaveAs, toolbar);
    }
    // getResourceName resolves the id captured at the break to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
