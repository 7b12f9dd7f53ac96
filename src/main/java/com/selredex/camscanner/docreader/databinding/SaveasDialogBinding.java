/*
 * Maps the saveas_dialog layout onto one object: a RelativeLayout root with an ImageView, a
 * Button, a Spinner and a TextView. Either inflate overload builds the tree and passes its root to
 * bind. bind finds each child in a fixed order and fails fast on the first one missing. The
 * resulting fields are final, so a binding always points at the views it was built with.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class SaveasDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView text;

    private SaveasDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
            @NonNull Button saveBtn, @NonNull Spinner spinner, @NonNull TextView text) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.saveBtn = saveBtn;
        this.spinner = spinner;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveasDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, XML layout params on the root are not resolved and the dialog view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveasDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the dialog root; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.saveas_dialog, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveasDialogBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is cancelBtn, saveBtn, spinner, text; since id is updated before each
        // lookup, a break at the spinner check reports spinner, not an earlier ID.
        missingId: {
            id = R.id.cancelBtn;
            ImageView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            Button saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // This cast assumes a RelativeLayout root and throws ClassCastException for any other
            // type.
            return new SaveasDialogBinding((RelativeLayout) rootView, cancelBtn, saveBtn, spinner,
                    text);
        }
        // The error names the resource instead of its raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
