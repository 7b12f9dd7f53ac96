/*
 * Holds typed references to the views of the layout_settings_radio_button resource: a
 * ConstraintLayout root with a plain View, a RadioButton and a TextView. Both inflate overloads
 * end in bind, which finds the three children in a fixed order and creates the holder only if
 * every one exists. A missing child makes bind throw with its resource name, so callers either get
 * every field set or nothing at all.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class LayoutSettingsRadioButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View delimiter;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView textViewText;

    private LayoutSettingsRadioButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull View delimiter, @NonNull RadioButton radioButton,
            @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.delimiter = delimiter;
        this.radioButton = radioButton;
        this.textViewText = textViewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so XML layout params on the root are not resolved and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always returns the layout root here because attaching is switched off; the
        // parent is used only for layout params.
        View root = inflater.inflate(R.layout.layout_settings_radio_button, parent, false);
        if (attachToParent) {
            // Passing true with a null parent fails here, so callers must supply a parent when
            // they ask for attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsRadioButtonBinding bind(@NonNull View rootView) {
        int id;
        // Searches run delimiter, radio_button, then text_view_text; id is set before each search,
        // so after a break it names the first view not found.
        missingId: {
            id = R.id.delimiter;
            View delimiter = rootView.findViewById(id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.text_view_text;
            TextView textViewText = rootView.findViewById(id);
            if (textViewText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutSettingsRadioButtonBinding((ConstraintLayout) rootView, delimiter,
                    radioButton, textViewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
