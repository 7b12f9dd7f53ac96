/*
 * Gives typed access to the activity_id_scan view tree: a ScrollView root containing a CardView,
 * two ImageViews, a FloatingActionButton and a ProgressBar. inflate builds the tree and hands it
 * to bind. bind requires all five views before calling the private constructor, so no field of an
 * instance is ever null.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selredex.camscanner.docreader.R;

public final class ActivityIdScanBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView idCardView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final FloatingActionButton pickImgBtn;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityIdScanBinding(@NonNull ScrollView rootView, @NonNull CardView idCardView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFront,
      @NonNull FloatingActionButton pickImgBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.idCardView = idCardView;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.pickImgBtn = pickImgBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot false leaves attaching to the step below, which needs a non-null parent
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_id_scan, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the id that failed. The exception therefore names
    // the first missing view in the order idCardView, iv_back, iv_front, pickImgBtn, progressBar.
    missingId: {
      id = R.id.idCardView;
      CardView idCardView = rootView.findViewById(id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.pickImgBtn;
      FloatingActionButton pickImgBtn = rootView.findViewById(id);
      if (pickImgBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root that is not a
      // ScrollView causes a ClassCastException.
      return new ActivityIdScanBinding((ScrollView) rootView, idCardView, ivBack, ivFront,
          pickImgBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
