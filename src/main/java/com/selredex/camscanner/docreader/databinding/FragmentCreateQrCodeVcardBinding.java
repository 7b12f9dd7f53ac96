/*
 * Inflates or wraps the fragment_create_qr_code_vcard layout and holds its LinearLayout root with
 * eight EditTexts, one per id from edit_text_email to edit_text_website. Either inflate overload
 * hands the new root to bind. bind looks up the eight ids one by one in a fixed order and stops at
 * the first absent one. Only when all eight are found does it call the private constructor, so a
 * returned binding has every field non-null.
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

public final class FragmentCreateQrCodeVcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFax;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextJob;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextOrganization;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextWebsite;

  /**
   * Parameter order matches the field order, which is alphabetical by field name. The call in bind
   * must pass the views in that same order, because all eight share the EditText type and a swap
   * would still compile.
   */
  private FragmentCreateQrCodeVcardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextEmail, @NonNull EditText editTextFax,
      @NonNull EditText editTextFirstName, @NonNull EditText editTextJob,
      @NonNull EditText editTextLastName, @NonNull EditText editTextOrganization,
      @NonNull EditText editTextPhone, @NonNull EditText editTextWebsite) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextFax = editTextFax;
    this.editTextFirstName = editTextFirstName;
    this.editTextJob = editTextJob;
    this.editTextLastName = editTextLastName;
    this.editTextOrganization = editTextOrganization;
    this.editTextPhone = editTextPhone;
    this.editTextWebsite = editTextWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQrCodeVcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQrCodeVcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true the root is added
    // afterwards, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_create_qr_code_vcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateQrCodeVcardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      // Checks run in this order. For example, if both edit_text_fax and edit_text_website are
      // missing, the exception names edit_text_fax.
      id = R.id.edit_text_email;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_fax;
      EditText editTextFax = rootView.findViewById(id);
      if (editTextFax == null) {
        break missingId;
      }

      id = R.id.edit_text_first_name;
      EditText editTextFirstName = rootView.findViewById(id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_job;
      EditText editTextJob = rootView.findViewById(id);
      if (editTextJob == null) {
        break missingId;
      }

      id = R.id.edit_text_last_name;
      EditText editTextLastName = rootView.findViewById(id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.edit_text_organization;
      EditText editTextOrganization = rootView.findViewById(id);
      if (editTextOrganization == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.edit_text_website;
      EditText editTextWebsite = rootView.findViewById(id);
      if (editTextWebsite == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentCreateQrCodeVcardBinding((LinearLayout) rootView, editTextEmail,
          editTextFax, editTextFirstName, editTextJob, editTextLastName, editTextOrganization,
          editTextPhone, editTextWebsite);
    }
    // The name comes from the id last assigned before the break, which is always the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
