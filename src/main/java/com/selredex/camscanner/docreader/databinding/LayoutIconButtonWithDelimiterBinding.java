/*
 * Binds an icon button built from R.layout.layout_icon_button_with_delimiter. It has a
 * LinearLayout root with an image view and a text view under the IDs image_view_schema and
 * text_view. inflate creates the view and may attach it to a parent, then bind finds both
 * children. Unlike LayoutIconButtonBinding, bind looks for no layout_image child, so a root
 * lacking one still binds here.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * The private constructor is called only from bind, after both lookups succeed, so neither field
 * is ever null.
 */
public final class LayoutIconButtonWithDelimiterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewSchema;

    @NonNull
    public final TextView textView;

    private LayoutIconButtonWithDelimiterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewSchema, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageViewSchema = imageViewSchema;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIconButtonWithDelimiterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIconButtonWithDelimiterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the LinearLayout root that bind casts and
        // searches.
        View root = inflater.inflate(R.layout.layout_icon_button_with_delimiter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds image_view_schema and then text_view. The first null result exits the block, and id
     * names that view.
     */
    @NonNull
    public static LayoutIconButtonWithDelimiterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.image_view_schema;
            ImageView imageViewSchema = rootView.findViewById(id);
            if (imageViewSchema == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new LayoutIconButtonWithDelimiterBinding((LinearLayout) rootView, imageViewSchema,
                    textView);
        }
        // Builds the message from the "package:id/entry" name, such as one ending in
        // ":id/text_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
