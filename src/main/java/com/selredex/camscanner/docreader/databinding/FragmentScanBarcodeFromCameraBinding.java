/*
 * Gives typed access to the twelve child views of the fragment_scan_barcode_from_camera layout:
 * the CodeScannerView, the zoom ImageViews and SeekBar, the flash and scan-from-file image, text
 * and container views, and the closeBtn and optionBtn containers. The object is built in two
 * steps: inflate creates the view tree and hands its root to bind. bind builds the object only
 * after all twelve ids resolve. The first id that cannot be found ends binding with a
 * NullPointerException that carries that id's resource name.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.qrscanner.barcodescanner.CodeScannerView;
import com.selredex.camscanner.docreader.R;

public final class FragmentScanBarcodeFromCameraBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDecreaseZoom;

  @NonNull
  public final ImageView buttonIncreaseZoom;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final ImageView imageViewFlash;

  @NonNull
  public final ImageView imageViewScanFromFile;

  @NonNull
  public final LinearLayout layoutFlashContainer;

  @NonNull
  public final LinearLayout layoutScanFromFileContainer;

  @NonNull
  public final LinearLayout optionBtn;

  /**
   * findViewById casts its result to the assigned type, so the view with this id must be a
   * CodeScannerView or subclass, or bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final SeekBar seekBarZoom;

  @NonNull
  public final TextView textViewFlash;

  @NonNull
  public final TextView textViewScanFromFile;

  /**
   * Private, so bind is the only caller, and it passes arguments only after all twelve lookups
   * succeeded; the argument order must match the field order here.
   */
  private FragmentScanBarcodeFromCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDecreaseZoom, @NonNull ImageView buttonIncreaseZoom,
      @NonNull LinearLayout closeBtn, @NonNull ImageView imageViewFlash,
      @NonNull ImageView imageViewScanFromFile, @NonNull LinearLayout layoutFlashContainer,
      @NonNull LinearLayout layoutScanFromFileContainer, @NonNull LinearLayout optionBtn,
      @NonNull CodeScannerView scannerView, @NonNull SeekBar seekBarZoom,
      @NonNull TextView textViewFlash, @NonNull TextView textViewScanFromFile) {
    this.rootView = rootView;
    this.buttonDecreaseZoom = buttonDecreaseZoom;
    this.buttonIncreaseZoom = buttonIncreaseZoom;
    this.closeBtn = closeBtn;
    this.imageViewFlash = imageViewFlash;
    this.imageViewScanFromFile = imageViewScanFromFile;
    this.layoutFlashContainer = layoutFlashContainer;
    this.layoutScanFromFileContainer = layoutScanFromFileContainer;
    this.optionBtn = optionBtn;
    this.scannerView = scannerView;
    this.seekBarZoom = seekBarZoom;
    this.textViewFlash = textViewFlash;
    this.textViewScanFromFile = textViewScanFromFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarcodeFromCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBarcodeFromCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if any, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_scan_barcode_from_camera, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarcodeFromCameraBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null, so only the earliest missing id is
    // ever reported.
    missingId: {
      id = R.id.button_decrease_zoom;
      ImageView buttonDecreaseZoom = rootView.findViewById(id);
      if (buttonDecreaseZoom == null) {
        break missingId;
      }

      id = R.id.button_increase_zoom;
      ImageView buttonIncreaseZoom = rootView.findViewById(id);
      if (buttonIncreaseZoom == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      LinearLayout closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.image_view_flash;
      ImageView imageViewFlash = rootView.findViewById(id);
      if (imageViewFlash == null) {
        break missingId;
      }

      id = R.id.image_view_scan_from_file;
      ImageView imageViewScanFromFile = rootView.findViewById(id);
      if (imageViewScanFromFile == null) {
        break missingId;
      }

      id = R.id.layout_flash_container;
      LinearLayout layoutFlashContainer = rootView.findViewById(id);
      if (layoutFlashContainer == null) {
        break missingId;
      }

      id = R.id.layout_scan_from_file_container;
      LinearLayout layoutScanFromFileContainer = rootView.findViewById(id);
      if (layoutScanFromFileContainer == null) {
        break missingId;
      }

      // optionBtn and closeBtn are bound as LinearLayout, so each view with these ids must be a
      // LinearLayout or a subclass.
      id = R.id.optionBtn;
      LinearLayout optionBtn = rootView.findViewById(id);
      if (optionBtn == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_zoom;
      SeekBar seekBarZoom = rootView.findViewById(id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.text_view_flash;
      TextView textViewFlash = rootView.findViewById(id);
      if (textViewFlash == null) {
        break missingId;
      }

      id = R.id.text_view_scan_from_file;
      TextView textViewScanFromFile = rootView.findViewById(id);
      if (textViewScanFromFile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentScanBarcodeFromCameraBinding((LinearLayout) rootView, buttonDecreaseZoom,
          buttonIncreaseZoom, closeBtn, imageViewFlash, imageViewScanFromFile, layoutFlashContainer,
          layoutScanFromFileContainer, optionBtn, scannerView, seekBarZoom, textViewFlash,
          textViewScanFromFile);
    }
    // The id left in id is the one whose lookup failed, and getResourceName turns it into
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
