/*
 * Wraps the activity_sample layout. Its RelativeLayout root is kept privately and returned by
 * getRoot, while the public rootView field is a separate FrameLayout child found by id, beside a
 * tvCounter TextView.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Despite its name, this is a child FrameLayout, not the view that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCounter;

  private ActivitySampleBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout rootView,
      @NonNull TextView tvCounter) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only sets layout parameters; a true
    // attachToParent then adds the root, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter, which is the
      // whole layout root.
      FrameLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      // The parameter is cast to the RelativeLayout root, while the FrameLayout found above fills
      // the public rootView field.
      return new ActivitySampleBinding((RelativeLayout) rootView, rootView_, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
