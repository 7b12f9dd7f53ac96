/*
 * Binds the fragment_create_codabar layout, whose FrameLayout root holds one required EditText.
 * Views come from either inflate overload or from a given root through bind, and bind throws if
 * the text field is absent.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class FragmentCreateCodabarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText editText;

    /**
     * Reached only from bind after the EditText lookup has succeeded.
     */
    private FragmentCreateCodabarBinding(@NonNull FrameLayout rootView, @NonNull EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateCodabarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateCodabarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, because the inflater is always told not to
        // attach; addView below does the attaching when it is asked for, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_create_codabar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateCodabarBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only ever name edit_text when the throw below is reached.
        missingId: {
            id = R.id.edit_text;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a FrameLayout.
            return new FragmentCreateCodabarBinding((FrameLayout) rootView, editText);
        }
        // The exception message is built from the resource entry name, not from the raw integer
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
