/*
 * Wraps the activity_search layout: a LinearLayout root with a top bar, a CardView search box
 * holding an AutoCompleteTextView, search, cancel, delete and filter icons, a SpinKitView progress
 * indicator, a RecyclerView for results and a plain View. inflate creates the tree and passes its
 * root to bind, which looks up the ten children by id and builds the binding only when every one
 * is present. Callers then read the public fields directly instead of calling findViewById.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selredex.camscanner.docreader.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView filterBtn;

  /**
   * Despite the name, this is typed as SpinKitView from the spinkit library, not the platform
   * ProgressBar.
   */
  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final AutoCompleteTextView searchEdtTxt;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * This is bound as the base View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull ImageView deleteBtn, @NonNull ImageView filterBtn, @NonNull SpinKitView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchBtn,
      @NonNull AutoCompleteTextView searchEdtTxt, @NonNull CardView searchLayout,
      @NonNull RelativeLayout topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.filterBtn = filterBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.searchEdtTxt = searchEdtTxt;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached; with true, it is added to parent
   * after inflation, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its search, so when a search returns null the break leaves
    // id pointing at that view. For example, a layout lacking only searchLayout reports
    // searchLayout, and topLayout and view are never checked.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdtTxt;
      AutoCompleteTextView searchEdtTxt = rootView.findViewById(id);
      if (searchEdtTxt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CardView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException after
      // all lookups have passed.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelBtn, deleteBtn, filterBtn,
          progressBar, recyclerView, searchBtn, searchEdtTxt, searchLayout, topLayout, view);
    }
    // The failed id becomes a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
