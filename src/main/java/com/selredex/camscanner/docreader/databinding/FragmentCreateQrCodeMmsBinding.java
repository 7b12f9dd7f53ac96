/*
 * Binds the fragment_create_qr_code_mms layout, whose LinearLayout root holds EditTexts for phone,
 * subject and message. Either inflate overload or a direct call to bind produces the binding, and
 * bind throws a NullPointerException naming the ID of the first field it cannot find.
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

public final class FragmentCreateQrCodeMmsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextMessage;

    @NonNull
    public final EditText editTextPhone;

    @NonNull
    public final EditText editTextSubject;

    /**
     * Parameter order is message, phone, subject, alphabetical rather than the order on screen,
     * and bind must match it exactly.
     */
    private FragmentCreateQrCodeMmsBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextMessage, @NonNull EditText editTextPhone,
            @NonNull EditText editTextSubject) {
        this.rootView = rootView;
        this.editTextMessage = editTextMessage;
        this.editTextPhone = editTextPhone;
        this.editTextSubject = editTextSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrCodeMmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrCodeMmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_qr_code_mms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrCodeMmsBinding bind(@NonNull View rootView) {
        int id;
        // Message is checked before phone and subject, so a layout missing both phone and message
        // reports edit_text_message.
        missingId: {
            id = R.id.edit_text_message;
            EditText editTextMessage = rootView.findViewById(id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.edit_text_phone;
            EditText editTextPhone = rootView.findViewById(id);
            if (editTextPhone == null) {
                break missingId;
            }

            id = R.id.edit_text_subject;
            EditText editTextSubject = rootView.findViewById(id);
            if (editTextSubject == null) {
                break missingId;
            }

            // Casting requires a LinearLayout root; any other root class throws ClassCastException
            // here.
            return new FragmentCreateQrCodeMmsBinding((LinearLayout) rootView, editTextMessage,
                    editTextPhone, editTextSubject);
        }
        // The message reports the ID's resource name, which ends in its entry, such as
        // edit_text_subject, rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
