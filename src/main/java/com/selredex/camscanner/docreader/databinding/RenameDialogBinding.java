/*
 * Gives typed access to the rename_dialog layout: a RelativeLayout root holding an ImageView, an
 * EditText and a Button. Both inflate overloads end in bind, which looks the three children up by
 * ID and returns a holder with every field set, or throws naming the first child it could not
 * find.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class RenameDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final EditText editTxt;

    @NonNull
    public final Button okBtn;

    private RenameDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
            @NonNull EditText editTxt, @NonNull Button okBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.editTxt = editTxt;
        this.okBtn = okBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached and its XML layout params
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so that the returned view is the dialog root and not the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.rename_dialog, parent, false);
        if (attachToParent) {
            // attachToParent must not be true when parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if editTxt is missing the break exits with id holding
        // editTxt, and that name goes into the exception.
        missingId: {
            id = R.id.cancelBtn;
            ImageView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.editTxt;
            EditText editTxt = rootView.findViewById(id);
            if (editTxt == null) {
                break missingId;
            }

            id = R.id.okBtn;
            Button okBtn = rootView.findViewById(id);
            if (okBtn == null) {
                break missingId;
            }

            // The root has to be a RelativeLayout, or this cast throws ClassCastException.
            return new RenameDialogBinding((RelativeLayout) rootView, cancelBtn, editTxt, okBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
