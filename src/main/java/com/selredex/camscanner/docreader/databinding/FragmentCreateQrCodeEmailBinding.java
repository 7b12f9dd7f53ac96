/*
 * Binds the fragment_create_qr_code_email layout: a LinearLayout root with EditTexts for the
 * address, subject and message. Callers inflate through either overload, or pass an existing root
 * to bind, which resolves all three fields and throws a NullPointerException naming the first ID
 * it cannot find.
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

public final class FragmentCreateQrCodeEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextMessage;

    @NonNull
    public final EditText editTextSubject;

    /**
     * Arguments follow the alphabetical order of the field names, not their order on screen; bind
     * must pass them in the same order.
     */
    private FragmentCreateQrCodeEmailBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextEmail, @NonNull EditText editTextMessage,
            @NonNull EditText editTextSubject) {
        this.rootView = rootView;
        this.editTextEmail = editTextEmail;
        this.editTextMessage = editTextMessage;
        this.editTextSubject = editTextSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrCodeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrCodeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept apart from inflating, so the inflater always returns the layout root;
        // if attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_create_qr_code_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrCodeEmailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run email, message, subject; if message and subject are both missing, only
        // edit_text_message is reported.
        missingId: {
            id = R.id.edit_text_email;
            // Each lookup is scoped to this root, so the same ID used in another layout, such as
            // edit_text_email in the MeCard form, does not clash.
            EditText editTextEmail = rootView.findViewById(id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.edit_text_message;
            EditText editTextMessage = rootView.findViewById(id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.edit_text_subject;
            EditText editTextSubject = rootView.findViewById(id);
            if (editTextSubject == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FragmentCreateQrCodeEmailBinding((LinearLayout) rootView, editTextEmail,
                    editTextMessage, editTextSubject);
        }
        // id is the ID at which the labeled block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
