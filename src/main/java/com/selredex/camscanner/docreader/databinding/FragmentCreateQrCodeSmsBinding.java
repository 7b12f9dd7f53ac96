/*
 * Inflates or wraps the fragment_create_qr_code_sms layout and holds its LinearLayout root plus
 * the EditTexts with ids edit_text_message and edit_text_phone. inflate only produces the root
 * view and hands it to bind. bind resolves both ids before building the object, so a failed lookup
 * throws rather than leaving a null field.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class FragmentCreateQrCodeSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final EditText editTextPhone;

  private FragmentCreateQrCodeSmsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextMessage, @NonNull EditText editTextPhone) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.editTextPhone = editTextPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQrCodeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQrCodeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the manual addView below decides attachment. A true flag
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_qr_code_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateQrCodeSmsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.edit_text_message;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      // Reached only if the message field was found. If both views are missing, the exception
      // names edit_text_message because it is checked first.
      id = R.id.edit_text_phone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      return new FragmentCreateQrCodeSmsBinding((LinearLayout) rootView, editTextMessage,
          editTextPhone);
    }
    // getResourceName gives the full package:id/entry form, for example one ending in
    // id/edit_text_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
