/*
 * Binds the views of one barcode-format row. inflate builds the row from
 * R.layout.item_barcode_format, attaches it to a parent if asked, and hands the root to bind. bind
 * finds a check box, a delimiter view and a text view by ID and stores them in final fields.
 * Callers may also call bind directly on a root they inflated themselves. The only state is these
 * references, fixed once the constructor runs.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ItemBarcodeFormatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View delimiter;

    @NonNull
    public final TextView textViewText;

    private ItemBarcodeFormatBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull View delimiter,
            @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.delimiter = delimiter;
        this.textViewText = textViewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row gets no parent layout params and stays detached until
     * the caller adds it.
     */
    @NonNull
    public static ItemBarcodeFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBarcodeFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater take layout params from parent without attaching. The
        // inflater then returns the row root rather than parent, and bind needs that root.
        View root = inflater.inflate(R.layout.item_barcode_format, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the three IDs in order under rootView. The first one not found ends the search, and
     * its resource name goes into the exception.
     */
    @NonNull
    public static ItemBarcodeFormatBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.delimiter;
            View delimiter = rootView.findViewById(id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.text_view_text;
            TextView textViewText = rootView.findViewById(id);
            if (textViewText == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemBarcodeFormatBinding((ConstraintLayout) rootView, checkBox, delimiter,
                    textViewText);
        }
        // getResourceName returns the "package:type/entry" form, so a missing delimiter gives a
        // message ending in ":id/delimiter".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
