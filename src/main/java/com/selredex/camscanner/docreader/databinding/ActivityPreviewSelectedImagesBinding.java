/*
 * Wraps the activity_preview_selected_images layout, whose RelativeLayout root holds a
 * DiscreteScrollView picker, back and next text buttons, a position label and a bottom bar. Both
 * inflate overloads end in bind, which finds each child once by id and hands them to the private
 * constructor, so callers read typed fields instead of searching the tree again.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityPreviewSelectedImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final TextView txtImgPos;

  private ActivityPreviewSelectedImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView btnBack, @NonNull TextView btnNext,
      @NonNull DiscreteScrollView picker, @NonNull TextView txtImgPos) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.picker = picker;
    this.txtImgPos = txtImgPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSelectedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies layout parameters; the
   * root is added by hand when attachToParent is true, and a non-null parent is then required.
   */
  @NonNull
  public static ActivityPreviewSelectedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_selected_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSelectedImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing
    // view; with btnBack and picker both absent, the message reports btnBack.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.txtImgPos;
      TextView txtImgPos = rootView.findViewById(id);
      if (txtImgPos == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ActivityPreviewSelectedImagesBinding((RelativeLayout) rootView, bottomLayout,
          btnBack, btnNext, picker, txtImgPos);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
