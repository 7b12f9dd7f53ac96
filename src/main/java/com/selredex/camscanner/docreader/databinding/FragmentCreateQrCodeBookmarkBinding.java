/*
 * Binds the fragment_create_qr_code_bookmark layout, whose LinearLayout root holds EditTexts for a
 * title and a URL. Both inflate overloads end in bind, and bind returns a binding only when both
 * fields are present under the root.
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

public final class FragmentCreateQrCodeBookmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextTitle;

    @NonNull
    public final EditText editTextUrl;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private FragmentCreateQrCodeBookmarkBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextTitle, @NonNull EditText editTextUrl) {
        this.rootView = rootView;
        this.editTextTitle = editTextTitle;
        this.editTextUrl = editTextUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrCodeBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrCodeBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's LayoutParams without adding the view to it; when
        // attachToParent is true, addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_qr_code_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrCodeBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // IDs are checked in alphabetical order, title before URL, and the first one missing ends
        // the block.
        missingId: {
            id = R.id.edit_text_title;
            EditText editTextTitle = rootView.findViewById(id);
            if (editTextTitle == null) {
                break missingId;
            }

            id = R.id.edit_text_url;
            EditText editTextUrl = rootView.findViewById(id);
            if (editTextUrl == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, even if both fields
            // were found.
            return new FragmentCreateQrCodeBookmarkBinding((LinearLayout) rootView, editTextTitle,
                    editTextUrl);
        }
        // The resource name of the last ID tried, such as one ending in id/edit_text_url, goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
