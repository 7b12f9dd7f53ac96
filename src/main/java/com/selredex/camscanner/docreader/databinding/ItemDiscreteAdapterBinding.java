/*
 * Binds the row from R.layout.item_discrete_adapter, a LinearLayout holding four image views under
 * the IDs btnDelete, btnEdit, btnReTake and imageView. inflate creates the row, may attach it to a
 * parent, and passes the root to bind. bind resolves each ID in turn and builds the binding only
 * when all four are found. The returned object just holds these final references for callers to
 * read.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * Instances come only from bind, so every field below refers to a view that existed under the root
 * at bind time.
 */
public final class ItemDiscreteAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnEdit;

    @NonNull
    public final ImageView btnReTake;

    @NonNull
    public final ImageView imageView;

    private ItemDiscreteAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
            @NonNull ImageView btnEdit, @NonNull ImageView btnReTake,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnReTake = btnReTake;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscreteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscreteAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself, which bind needs as its root.
        // Attaching happens separately below.
        View root = inflater.inflate(R.layout.item_discrete_adapter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise a
            // NullPointerException is thrown before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds btnDelete, btnEdit, btnReTake and imageView in that order. If any is null, control
     * leaves the labeled block, and id still holds the ID that failed.
     */
    @NonNull
    public static ItemDiscreteAdapterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.btnDelete;
            ImageView btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            ImageView btnEdit = rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnReTake;
            ImageView btnReTake = rootView.findViewById(id);
            if (btnReTake == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a root of another type throws ClassCastException at
            // this cast.
            return new ItemDiscreteAdapterBinding((LinearLayout) rootView, btnDelete, btnEdit,
                    btnReTake, imageView);
        }
        // Turns the failing integer ID into its "package:id/entry" name so the exception message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
