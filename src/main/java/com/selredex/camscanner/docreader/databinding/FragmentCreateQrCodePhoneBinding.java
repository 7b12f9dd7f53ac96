/*
 * Inflates or wraps the fragment_create_qr_code_phone layout and keeps typed references to its
 * LinearLayout root and its one EditText. Both inflate overloads end in bind. bind finds the
 * EditText once and throws a NullPointerException naming the missing id, so every instance has all
 * fields set.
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

public final class FragmentCreateQrCodePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  private FragmentCreateQrCodePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQrCodePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQrCodePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens below. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_create_qr_code_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateQrCodePhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new FragmentCreateQrCodePhoneBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
