/*
 * Binds an icon button built from R.layout.layout_icon_button: a LinearLayout root holding an
 * image view, a frame layout and a text view. inflate makes the view, may attach it to a parent,
 * and passes the root to bind. bind resolves image_view_schema, layout_image and text_view by ID
 * and stores them in final fields. If any lookup fails, it throws a NullPointerException naming
 * the first missing ID.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * Every field is final and non-null once bind returns, because the constructor is private and bind
 * only calls it after all three lookups succeed.
 */
public final class LayoutIconButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewSchema;

    @NonNull
    public final FrameLayout layoutImage;

    @NonNull
    public final TextView textView;

    private LayoutIconButtonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewSchema, @NonNull FrameLayout layoutImage,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageViewSchema = imageViewSchema;
        this.layoutImage = layoutImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIconButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the call return the LinearLayout root rather than parent;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_icon_button, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves image_view_schema, layout_image and text_view in order. Any missing view ends the
     * search with id still set to it.
     */
    @NonNull
    public static LayoutIconButtonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.image_view_schema;
            ImageView imageViewSchema = rootView.findViewById(id);
            if (imageViewSchema == null) {
                break missingId;
            }

            id = R.id.layout_image;
            FrameLayout layoutImage = rootView.findViewById(id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException at this
            // cast.
            return new LayoutIconButtonBinding((LinearLayout) rootView, imageViewSchema,
                    layoutImage, textView);
        }
        // Reports the missing view by its "package:id/entry" name, such as one ending in
        // ":id/layout_image".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
