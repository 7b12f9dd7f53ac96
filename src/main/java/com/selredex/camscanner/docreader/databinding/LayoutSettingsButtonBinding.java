/*
 * Binds the views of the layout_settings_button resource to typed fields: a ConstraintLayout root
 * holding a SwitchCompat and two TextViews. Both inflate overloads end in bind, which looks up
 * each child by ID and builds the holder only when all three are found. If any lookup fails, bind
 * throws and names the first missing ID, so callers never receive a partly filled binding.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class LayoutSettingsButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TextView textViewHint;

    @NonNull
    public final TextView textViewText;

    private LayoutSettingsButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat switchButton, @NonNull TextView textViewHint,
            @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.switchButton = switchButton;
        this.textViewHint = textViewHint;
        this.textViewText = textViewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's XML layout params are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so that the inflater returns the layout root rather than the
        // parent; the parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_settings_button, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a break leaves id holding the first one
        // not found; a layout lacking text_view_hint stops at the second check with that ID.
        missingId: {
            id = R.id.switch_button;
            SwitchCompat switchButton = rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.text_view_hint;
            TextView textViewHint = rootView.findViewById(id);
            if (textViewHint == null) {
                break missingId;
            }

            id = R.id.text_view_text;
            TextView textViewText = rootView.findViewById(id);
            if (textViewText == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LayoutSettingsButtonBinding((ConstraintLayout) rootView, switchButton,
                    textViewHint, textViewText);
        }
        // The numeric ID is turned into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
