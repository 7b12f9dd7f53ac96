/*
 * Wraps the activity_scan_barcode_from_file layout: a ConstraintLayout root with a toolbar, a scan
 * Button, a MyCropImageView and a loading ProgressBar. inflate builds the tree, and bind collects
 * each child by id into final fields, failing on the first one that is missing. The root is stored
 * twice, as the private rootLayout behind getRoot and as the public rootView, and both hold the
 * same ConstraintLayout.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.MyCropImageView;

public final class ActivityScanBarcodeFromFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonScan;

  /**
   * This is typed as the app's MyCropImageView, so the view in the layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MyCropImageView cropImageView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityScanBarcodeFromFileBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button buttonScan, @NonNull MyCropImageView cropImageView,
      @NonNull ProgressBar progressBarLoading, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.buttonScan = buttonScan;
    this.cropImageView = cropImageView;
    this.progressBarLoading = progressBarLoading;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityScanBarcodeFromFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBarcodeFromFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout parameters; the explicit addView
    // below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_barcode_from_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBarcodeFromFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.button_scan;
      Button buttonScan = rootView.findViewById(id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      MyCropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, and the same reference is passed as both
      // rootLayout and rootView.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityScanBarcodeFromFileBinding((ConstraintLayout) rootView, buttonScan,
          cropImageView, progressBarLoading, rootView_, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
