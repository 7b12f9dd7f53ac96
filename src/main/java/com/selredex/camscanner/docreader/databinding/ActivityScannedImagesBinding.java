/*
 * Wraps the activity_scanned_images layout, a LinearLayout root holding a RecyclerView of images,
 * a ProgressBar, a floating pick-image button, a bottom bar with delete, share and save-to-gallery
 * icons, and a demo panel with its done button. The inflate overloads create the tree and hand its
 * root to bind, which resolves all nine children by id before the private constructor stores them,
 * so every public field is non-null once a binding exists.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selredex.camscanner.docreader.R;

public final class ActivityScannedImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout demo;

  @NonNull
  public final Button doneDemo;

  @NonNull
  public final FloatingActionButton pickImgBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveToGalleryBtn;

  @NonNull
  public final ImageView shareBtn;

  /**
   * The constructor is private, so a binding can only come from bind, after all nine views have
   * been found.
   */
  private ActivityScannedImagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView deleteBtn, @NonNull LinearLayout demo,
      @NonNull Button doneDemo, @NonNull FloatingActionButton pickImgBtn,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView saveToGalleryBtn, @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.deleteBtn = deleteBtn;
    this.demo = demo;
    this.doneDemo = doneDemo;
    this.pickImgBtn = pickImgBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveToGalleryBtn = saveToGalleryBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience form has no parent: the root gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityScannedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, then added by hand when attachToParent is
    // true; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_scanned_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannedImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in declaration order and the block is left at the first null, so with
    // deleteBtn and shareBtn both absent, only deleteBtn is reported.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.demo;
      LinearLayout demo = rootView.findViewById(id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.doneDemo;
      Button doneDemo = rootView.findViewById(id);
      if (doneDemo == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveToGalleryBtn;
      ImageView saveToGalleryBtn = rootView.findViewById(id);
      if (saveToGalleryBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed; the root must be a LinearLayout for
      // the cast.
      return new ActivityScannedImagesBinding((LinearLayout) rootView, bottomLayout, deleteBtn,
          demo, doneDemo, pickImgBtn, progressBar, recyclerView, saveToGalleryBtn, shareBtn);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
