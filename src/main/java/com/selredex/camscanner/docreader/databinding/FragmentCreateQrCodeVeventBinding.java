/*
 * Inflates or wraps the fragment_create_qr_code_vevent layout and holds its LinearLayout root, two
 * DateTimePickerButton views and three EditTexts. Either inflate overload passes the root to bind.
 * bind looks up the five ids in turn and builds the object only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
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
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.DateTimePickerButton;

public final class FragmentCreateQrCodeVeventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateTimePickerButton buttonDateTimeEnd;

  @NonNull
  public final DateTimePickerButton buttonDateTimeStart;

  @NonNull
  public final EditText editTextOrganizer;

  @NonNull
  public final EditText editTextSummary;

  @NonNull
  public final EditText editTextTitle;

  /**
   * The two DateTimePickerButton parameters share a type, as do the three EditTexts. Passing end
   * and start, or any of the EditTexts, in swapped order would compile, so bind must keep the
   * declared order.
   */
  private FragmentCreateQrCodeVeventBinding(@NonNull LinearLayout rootView,
      @NonNull DateTimePickerButton buttonDateTimeEnd,
      @NonNull DateTimePickerButton buttonDateTimeStart, @NonNull EditText editTextOrganizer,
      @NonNull EditText editTextSummary, @NonNull EditText editTextTitle) {
    this.rootView = rootView;
    this.buttonDateTimeEnd = buttonDateTimeEnd;
    this.buttonDateTimeStart = buttonDateTimeStart;
    this.editTextOrganizer = editTextOrganizer;
    this.editTextSummary = editTextSummary;
    this.editTextTitle = editTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateQrCodeVeventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateQrCodeVeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is added manually below, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.fragment_create_qr_code_vevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateQrCodeVeventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.button_date_time_end;
      // findViewById infers the target type from the variable. A view with this id that is not a
      // DateTimePickerButton therefore throws ClassCastException here rather than yielding null.
      DateTimePickerButton buttonDateTimeEnd = rootView.findViewById(id);
      if (buttonDateTimeEnd == null) {
        break missingId;
      }

      id = R.id.button_date_time_start;
      DateTimePickerButton buttonDateTimeStart = rootView.findViewById(id);
      if (buttonDateTimeStart == null) {
        break missingId;
      }

      id = R.id.edit_text_organizer;
      EditText editTextOrganizer = rootView.findViewById(id);
      if (editTextOrganizer == null) {
        break missingId;
      }

      id = R.id.edit_text_summary;
      EditText editTextSummary = rootView.findViewById(id);
      if (editTextSummary == null) {
        break missingId;
      }

      // This is the last check, so an absent edit_text_title is reported only when the four
      // earlier views were all found.
      id = R.id.edit_text_title;
      EditText editTextTitle = rootView.findViewById(id);
      if (editTextTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new FragmentCreateQrCodeVeventBinding((LinearLayout) rootView, buttonDateTimeEnd,
          buttonDateTimeStart, editTextOrganizer, editTextSummary, editTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
