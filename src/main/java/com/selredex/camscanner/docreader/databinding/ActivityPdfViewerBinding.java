/*
 * Gives typed access to the activity_pdf_viewer view tree: a LinearLayout root with an ImageView,
 * a RelativeLayout, a FrameLayout and a TextView. inflate builds the tree and hands it to bind.
 * bind finds all four by id before the private constructor runs, so no field is null.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout pdfViewerLayout;

  /**
   * A FrameLayout found by R.id.rootView, not the layout root. The root is a LinearLayout, which a
   * FrameLayout field cannot hold, and getRoot returns rootLayout instead.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCounter;

  private ActivityPdfViewerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout pdfViewerLayout, @NonNull FrameLayout rootView,
      @NonNull TextView tvCounter) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.pdfViewerLayout = pdfViewerLayout;
    this.rootView = rootView;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached, so the parent only lends layout params. A true attachToRoot with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves id at that lookup's id. The message therefore names the
    // first missing view in the order imageView, pdfViewerLayout, rootView, tvCounter.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdfViewerLayout;
      RelativeLayout pdfViewerLayout = rootView.findViewById(id);
      if (pdfViewerLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter rootView is the tree being bound, and both are
      // passed to the constructor separately.
      FrameLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      return new ActivityPdfViewerBinding((LinearLayout) rootView, imageView, pdfViewerLayout,
          rootView1, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
