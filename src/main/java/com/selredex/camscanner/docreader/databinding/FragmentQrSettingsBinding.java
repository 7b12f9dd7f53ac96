/*
 * Holds typed references to the views of the fragment_qr_settings layout, so calling code can
 * reach the app bar, toolbar, scroll view, divider and twelve SettingsButton rows without doing
 * its own lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up the sixteen child ids in a fixed order and, only when every one is found, builds the
 * instance through the private constructor. The first missing id stops the lookups and raises a
 * NullPointerException that names it. All fields are final, so the references stay fixed for the
 * life of the instance.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.SettingsButton;

public final class FragmentQrSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the view it receives to that class;
   * getRoot can then return the layout type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SettingsButton buttonBeep;

  @NonNull
  public final SettingsButton buttonClearHistory;

  @NonNull
  public final SettingsButton buttonConfirmScansManually;

  @NonNull
  public final SettingsButton buttonContinuousScanning;

  @NonNull
  public final SettingsButton buttonCopyToClipboard;

  @NonNull
  public final SettingsButton buttonDoNotSaveDuplicates;

  @NonNull
  public final SettingsButton buttonFlashlight;

  @NonNull
  public final SettingsButton buttonSaveCreatedBarcodes;

  @NonNull
  public final SettingsButton buttonSaveScannedBarcodes;

  @NonNull
  public final SettingsButton buttonSelectSupportedFormats;

  @NonNull
  public final SettingsButton buttonSimpleAutoFocus;

  @NonNull
  public final SettingsButton buttonVibrate;

  /**
   * Typed as plain View, so any view class with this id passes the lookup in bind.
   */
  @NonNull
  public final View delimiterAppearance;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null, which is what makes the NonNull marks on the fields hold.
   */
  private FragmentQrSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SettingsButton buttonBeep,
      @NonNull SettingsButton buttonClearHistory,
      @NonNull SettingsButton buttonConfirmScansManually,
      @NonNull SettingsButton buttonContinuousScanning,
      @NonNull SettingsButton buttonCopyToClipboard,
      @NonNull SettingsButton buttonDoNotSaveDuplicates, @NonNull SettingsButton buttonFlashlight,
      @NonNull SettingsButton buttonSaveCreatedBarcodes,
      @NonNull SettingsButton buttonSaveScannedBarcodes,
      @NonNull SettingsButton buttonSelectSupportedFormats,
      @NonNull SettingsButton buttonSimpleAutoFocus, @NonNull SettingsButton buttonVibrate,
      @NonNull View delimiterAppearance, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBeep = buttonBeep;
    this.buttonClearHistory = buttonClearHistory;
    this.buttonConfirmScansManually = buttonConfirmScansManually;
    this.buttonContinuousScanning = buttonContinuousScanning;
    this.buttonCopyToClipboard = buttonCopyToClipboard;
    this.buttonDoNotSaveDuplicates = buttonDoNotSaveDuplicates;
    this.buttonFlashlight = buttonFlashlight;
    this.buttonSaveCreatedBarcodes = buttonSaveCreatedBarcodes;
    this.buttonSaveScannedBarcodes = buttonSaveScannedBarcodes;
    this.buttonSelectSupportedFormats = buttonSelectSupportedFormats;
    this.buttonSimpleAutoFocus = buttonSimpleAutoFocus;
    this.buttonVibrate = buttonVibrate;
    this.delimiterAppearance = delimiterAppearance;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind received, already narrowed to LinearLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * root stays detached for the caller to place.
   */
  @NonNull
  public static FragmentQrSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done separately below, so root is the layout's own top view rather
    // than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_qr_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentQrSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // findViewById searches rootView and all its descendants, so the ids may sit at any depth. The
    // labeled block lets every failed lookup jump to the error code after it with one break;
    // reaching the return inside it means all sixteen views were found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if app_bar_layout is found but button_beep is not, id still holds
      // R.id.button_beep when the break runs, so the error names button_beep, and the fourteen
      // views after it are never looked up.
      id = R.id.button_beep;
      SettingsButton buttonBeep = rootView.findViewById(id);
      if (buttonBeep == null) {
        break missingId;
      }

      id = R.id.button_clear_history;
      SettingsButton buttonClearHistory = rootView.findViewById(id);
      if (buttonClearHistory == null) {
        break missingId;
      }

      id = R.id.button_confirm_scans_manually;
      SettingsButton buttonConfirmScansManually = rootView.findViewById(id);
      if (buttonConfirmScansManually == null) {
        break missingId;
      }

      id = R.id.button_continuous_scanning;
      SettingsButton buttonContinuousScanning = rootView.findViewById(id);
      if (buttonContinuousScanning == null) {
        break missingId;
      }

      id = R.id.button_copy_to_clipboard;
      SettingsButton buttonCopyToClipboard = rootView.findViewById(id);
      if (buttonCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.button_do_not_save_duplicates;
      SettingsButton buttonDoNotSaveDuplicates = rootView.findViewById(id);
      if (buttonDoNotSaveDuplicates == null) {
        break missingId;
      }

      id = R.id.button_flashlight;
      SettingsButton buttonFlashlight = rootView.findViewById(id);
      if (buttonFlashlight == null) {
        break missingId;
      }

      id = R.id.button_save_created_barcodes;
      SettingsButton buttonSaveCreatedBarcodes = rootView.findViewById(id);
      if (buttonSaveCreatedBarcodes == null) {
        break missingId;
      }

      id = R.id.button_save_scanned_barcodes;
      SettingsButton buttonSaveScannedBarcodes = rootView.findViewById(id);
      if (buttonSaveScannedBarcodes == null) {
        break missingId;
      }

      id = R.id.button_select_supported_formats;
      SettingsButton buttonSelectSupportedFormats = rootView.findViewById(id);
      if (buttonSelectSupportedFormats == null) {
        break missingId;
      }

      id = R.id.button_simple_auto_focus;
      SettingsButton buttonSimpleAutoFocus = rootView.findViewById(id);
      if (buttonSimpleAutoFocus == null) {
        break missingId;
      }

      id = R.id.button_vibrate;
      SettingsButton buttonVibrate = rootView.findViewById(id);
      if (buttonVibrate == null) {
        break missingId;
      }

      id = R.id.delimiter_appearance;
      View delimiterAppearance = rootView.findViewById(id);
      if (delimiterAppearance == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every id
      // was found.
      return new FragmentQrSettingsBinding((LinearLayout) rootView, appBarLayout, buttonBeep,
          buttonClearHistory, buttonConfirmScansManually, buttonContinuousScanning,
          buttonCopyToClipboard, buttonDoNotSaveDuplicates, buttonFlashlight,
          buttonSaveCreatedBarcodes, buttonSaveScannedBarcodes, buttonSelectSupportedFormats,
          buttonSimpleAutoFocus, buttonVibrate, delimiterAppearance, scrollView, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so a missing toolbar produces a
    // message like Missing required view with ID: <package>:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
