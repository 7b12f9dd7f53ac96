/*
 * Gives typed access to the activity_create_barcode view tree: a FrameLayout, a NestedScrollView
 * and a Toolbar found by id, plus the LinearLayout root. inflate builds the tree and hands it to
 * bind. bind checks every required view before calling the private constructor, so all fields are
 * non-null.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ActivityCreateBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the same object as rootLayout and getRoot(), because bind passes the root cast to
   * LinearLayout for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateBarcodeBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout container, @NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. A true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_create_barcode, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id just searched. The exception
    // therefore names the first missing view in the order container, scroll_view, toolbar.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // This cast runs after the container check. A root that is not a LinearLayout therefore
      // throws ClassCastException before scroll_view and toolbar are looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCreateBarcodeBinding((LinearLayout) rootView, container, rootView1,
          scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
