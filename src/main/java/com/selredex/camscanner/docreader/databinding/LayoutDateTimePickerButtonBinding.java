/*
 * Binds a date-time picker button laid out from R.layout.layout_date_time_picker_button. inflate
 * creates it, optionally attaches it to a parent, and passes the root to bind. bind finds two text
 * views, text_view_date_time and text_view_hint, under a ConstraintLayout root. The binding exists
 * only when both are found; otherwise the first missing ID is reported in a NullPointerException.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * Immutable holder: the private constructor sets the root and both text views once, and only bind
 * calls it.
 */
public final class LayoutDateTimePickerButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewDateTime;

    @NonNull
    public final TextView textViewHint;

    private LayoutDateTimePickerButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textViewDateTime, @NonNull TextView textViewHint) {
        this.rootView = rootView;
        this.textViewDateTime = textViewDateTime;
        this.textViewHint = textViewHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDateTimePickerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDateTimePickerButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the button root rather than parent, which is the view bind
        // must search.
        View root = inflater.inflate(R.layout.layout_date_time_picker_button, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up text_view_date_time and then text_view_hint. If the first is missing, the second is
     * never searched and the message names the first.
     */
    @NonNull
    public static LayoutDateTimePickerButtonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.text_view_date_time;
            TextView textViewDateTime = rootView.findViewById(id);
            if (textViewDateTime == null) {
                break missingId;
            }

            id = R.id.text_view_hint;
            TextView textViewHint = rootView.findViewById(id);
            if (textViewHint == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when both text
            // views exist.
            return new LayoutDateTimePickerButtonBinding((ConstraintLayout) rootView,
                    textViewDateTime, textViewHint);
        }
        // The failing ID becomes a "package:id/entry" name, such as one ending in
        // ":id/text_view_hint".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
