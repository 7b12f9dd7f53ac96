/*
 * Inflates or wraps the fragment_create_qr_code_wifi layout and holds its LinearLayout root plus a
 * CheckBox, two EditTexts, a Spinner and a Material TextInputLayout. Both inflate overloads hand
 * the root to bind. bind resolves the five ids in a fixed order and constructs the object only
 * when all resolve, otherwise throwing with the name of the first missing id.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.selredex.camscanner.docreader.R;

public final class FragmentCreateQrCodeWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxIsHidden;

  @NonNull
  public final EditText editTextNetworkName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final Spinner spinnerEncryption;

  /**
   * Looked up by its own id, text_input_layout_password, independently of edit_text_password. bind
   * does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  private FragmentCreateQrCodeWifiBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxIsHidden, @NonNull EditText editTextNetworkName,
      @NonNull EditText editTextPassword, @NonNull Spinner spinnerEncryption,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.checkBoxIsHidden = checkBoxIsHidden;
    this.editTextNetworkName = editTextNetworkName;
    this.editTextPassword = editTextPassword;
    this.spinnerEncryption = spinnerEncryption;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQrCodeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQrCodeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_qr_code_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateQrCodeWifiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.check_box_is_hidden;
      // The inferred type cast means a view with this id but of another class throws
      // ClassCastException instead of reaching the missing-id branch.
      CheckBox checkBoxIsHidden = rootView.findViewById(id);
      if (checkBoxIsHidden == null) {
        break missingId;
      }

      id = R.id.edit_text_network_name;
      EditText editTextNetworkName = rootView.findViewById(id);
      if (editTextNetworkName == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      // For example, if spinner_encryption is absent but everything else exists, the exception
      // message ends with id/spinner_encryption.
      id = R.id.spinner_encryption;
      Spinner spinnerEncryption = rootView.findViewById(id);
      if (spinnerEncryption == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two EditTexts share a type, so
      // swapping network name and password would compile unnoticed.
      return new FragmentCreateQrCodeWifiBinding((LinearLayout) rootView, checkBoxIsHidden,
          editTextNetworkName, editTextPassword, spinnerEncryption, textInputLayoutPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
