/*
 * Binds a history row's seven child views to final fields. inflate builds the row from
 * R.layout.item_barcode_history and can attach it to a parent. It then passes the root to bind,
 * which finds each child by ID in a fixed order and builds the binding only when all seven exist.
 * A missing ID stops binding with a NullPointerException that names that ID, so a layout edit that
 * drops or renames a view fails at bind time, not later at first use.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * Every public field is final and set only once, in the private constructor, so a binding that
 * bind returns never holds a null child.
 */
public final class ItemBarcodeHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View delimiter;

    @NonNull
    public final ImageView imageViewFavorite;

    @NonNull
    public final ImageView imageViewSchema;

    @NonNull
    public final FrameLayout layoutImage;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewFormat;

    @NonNull
    public final TextView textViewText;

    private ItemBarcodeHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View delimiter,
            @NonNull ImageView imageViewFavorite, @NonNull ImageView imageViewSchema,
            @NonNull FrameLayout layoutImage, @NonNull TextView textViewDate,
            @NonNull TextView textViewFormat, @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.delimiter = delimiter;
        this.imageViewFavorite = imageViewFavorite;
        this.imageViewSchema = imageViewSchema;
        this.layoutImage = layoutImage;
        this.textViewDate = textViewDate;
        this.textViewFormat = textViewFormat;
        this.textViewText = textViewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. The caller must add getRoot() to a
     * view tree itself.
     */
    @NonNull
    public static ItemBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarcodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the call returns the row root and not
        // parent. The row still gets layout params generated from parent when parent is given.
        View root = inflater.inflate(R.layout.item_barcode_history, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the IDs from delimiter through text_view_text in the order below. If, say,
     * layout_image and text_view_date were both missing, the exception would name only
     * layout_image, because the block exits at the first failure.
     */
    @NonNull
    public static ItemBarcodeHistoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.delimiter;
            View delimiter = rootView.findViewById(id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.image_view_favorite;
            ImageView imageViewFavorite = rootView.findViewById(id);
            if (imageViewFavorite == null) {
                break missingId;
            }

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

            id = R.id.text_view_date;
            TextView textViewDate = rootView.findViewById(id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_format;
            TextView textViewFormat = rootView.findViewById(id);
            if (textViewFormat == null) {
                break missingId;
            }

            id = R.id.text_view_text;
            TextView textViewText = rootView.findViewById(id);
            if (textViewText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The ConstraintLayout cast throws
            // ClassCastException if the root has any other type.
            return new ItemBarcodeHistoryBinding((ConstraintLayout) rootView, delimiter,
                    imageViewFavorite, imageViewSchema, layoutImage, textViewDate, textViewFormat,
                    textViewText);
        }
        // The resource name comes from the same view's resources, giving a readable
        // "package:id/entry" rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
