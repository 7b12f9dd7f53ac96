/*
 * Connects the saved_dialog layout to typed fields: a RelativeLayout root holding an ImageView,
 * two Buttons and a TextView. inflate creates the view tree and delegates to bind, which can also
 * wrap an existing view. bind resolves all four children before constructing the holder and throws
 * with the resource name of the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class SavedDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final Button shareBtn;

    @NonNull
    public final TextView text;

    private SavedDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
            @NonNull Button okBtn, @NonNull Button shareBtn, @NonNull TextView text) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.shareBtn = shareBtn;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used here, so the root's XML layout params are ignored and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off so the call returns the dialog root itself; any parent only
        // informs layout params.
        View root = inflater.inflate(R.layout.saved_dialog, parent, false);
        if (attachToParent) {
            // Callers passing true must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is written to id before its lookup, so a break reports the first missing view;
        // if okBtn and shareBtn are both absent, okBtn is the one reported.
        missingId: {
            id = R.id.cancelBtn;
            ImageView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.okBtn;
            Button okBtn = rootView.findViewById(id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            Button shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new SavedDialogBinding((RelativeLayout) rootView, cancelBtn, okBtn, shareBtn,
                    text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
