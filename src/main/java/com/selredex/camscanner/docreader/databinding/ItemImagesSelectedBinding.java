/*
 * Binds a selected-image row from R.layout.item_images_selected, holding two image views and one
 * text view under a ConstraintLayout. inflate creates the row, optionally adds it to a parent, and
 * passes the root to bind. bind resolves imageView, imgItemSelected and textView by ID. It returns
 * a binding only when all three are found, and otherwise throws a NullPointerException that names
 * the first missing one.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * Each instance is immutable: the private constructor sets all four references once, and bind is
 * its only caller.
 */
public final class ItemImagesSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imgItemSelected;

    @NonNull
    public final TextView textView;

    private ItemImagesSelectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ImageView imgItemSelected,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imgItemSelected = imgItemSelected;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagesSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagesSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the call returns the row root for bind, while still applying
        // parent's layout params if parent is given.
        View root = inflater.inflate(R.layout.item_images_selected, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up imageView, then imgItemSelected, then textView. A null result exits the labeled
     * block, and the exception names that ID.
     */
    @NonNull
    public static ItemImagesSelectedBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imgItemSelected;
            ImageView imgItemSelected = rootView.findViewById(id);
            if (imgItemSelected == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemImagesSelectedBinding((ConstraintLayout) rootView, imageView,
                    imgItemSelected, textView);
        }
        // getResourceName gives the "package:id/entry" form, such as one ending in
        // ":id/imgItemSelected".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
