/*
 * Binds the fragment_create_qr_code_mecard layout: a LinearLayout root with EditTexts for first
 * name, last name, phone and email. Both inflate overloads inflate the layout and pass its root to
 * bind; bind looks up all four fields, in alphabetical order of ID, and either builds the binding
 * or throws a NullPointerException that names the first missing ID.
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

public final class FragmentCreateQrCodeMecardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextFirstName;

    @NonNull
    public final EditText editTextLastName;

    @NonNull
    public final EditText editTextPhone;

    /**
     * Four EditText parameters of the same type; the order is email, first name, last name, phone,
     * and bind must keep to it, because the compiler cannot catch a swap.
     */
    private FragmentCreateQrCodeMecardBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextEmail, @NonNull EditText editTextFirstName,
            @NonNull EditText editTextLastName, @NonNull EditText editTextPhone) {
        this.rootView = rootView;
        this.editTextEmail = editTextEmail;
        this.editTextFirstName = editTextFirstName;
        this.editTextLastName = editTextLastName;
        this.editTextPhone = editTextPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrCodeMecardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrCodeMecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for LayoutParams but is never told to attach; with
        // attachToParent true, addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_create_qr_code_mecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrCodeMecardBinding bind(@NonNull View rootView) {
        int id;
        // Any missing field leaves the block; for example, a layout without a phone field gets
        // through the first three lookups and then reports edit_text_phone.
        missingId: {
            id = R.id.edit_text_email;
            // Lookup is limited to this root's subtree, so identically named IDs in other create
            // forms do not interfere.
            EditText editTextEmail = rootView.findViewById(id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.edit_text_first_name;
            EditText editTextFirstName = rootView.findViewById(id);
            if (editTextFirstName == null) {
                break missingId;
            }

            id = R.id.edit_text_last_name;
            EditText editTextLastName = rootView.findViewById(id);
            if (editTextLastName == null) {
                break missingId;
            }

            id = R.id.edit_text_phone;
            EditText editTextPhone = rootView.findViewById(id);
            if (editTextPhone == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, regardless of the
            // lookups above.
            return new FragmentCreateQrCodeMecardBinding((LinearLayout) rootView, editTextEmail,
                    editTextFirstName, editTextLastName, editTextPhone);
        }
        // Reached only after a break, with id holding the failed lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
