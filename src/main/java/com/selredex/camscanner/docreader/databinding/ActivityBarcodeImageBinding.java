/*
 * Binds the activity_barcode_image layout: inflate or bind gives a binding whose final fields hold
 * the six views found by id, plus the root held twice. bind checks ids in alphabetical order and
 * throws on the first one missing. The root is cast to CoordinatorLayout rather than searched for.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.SquareImageView;

public final class ActivityBarcodeImageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView_;

    @NonNull
    public final SquareImageView imageViewBarcode;

    @NonNull
    public final FrameLayout layoutBarcodeImageBackground;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textViewBarcodeText;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The first and fourth parameters receive the same root from bind. The first backs getRoot and
     * the fourth the public rootView field.
     */
    private ActivityBarcodeImageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SquareImageView imageViewBarcode,
            @NonNull FrameLayout layoutBarcodeImageBackground,
            @NonNull CoordinatorLayout rootView1, @NonNull NestedScrollView scrollView,
            @NonNull TextView textViewBarcodeText, @NonNull TextView textViewDate,
            @NonNull Toolbar toolbar) {
        this.rootView_ = rootView;
        this.imageViewBarcode = imageViewBarcode;
        this.layoutBarcodeImageBackground = layoutBarcodeImageBackground;
        this.rootView = rootView1;
        this.scrollView = scrollView;
        this.textViewBarcodeText = textViewBarcodeText;
        this.textViewDate = textViewDate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityBarcodeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is its own root. A non-null
        // parent still provides layout params, and attaching happens only below.
        View root = inflater.inflate(R.layout.activity_barcode_image, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeImageBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        // id keeps the last id assigned, so the error names the first of the six lookups that
        // returned null.
        missingId: {
            id = R.id.image_view_barcode;
            // A view found with this id but of another class throws ClassCastException here, not
            // the missing-view error.
            SquareImageView imageViewBarcode = (SquareImageView) rootView.findViewById(id);
            if (imageViewBarcode == null) {
                break missingId;
            }

            id = R.id.layout_barcode_image_background;
            FrameLayout layoutBarcodeImageBackground = (FrameLayout) rootView.findViewById(id);
            if (layoutBarcodeImageBackground == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails this cast with ClassCastException; the
            // root never counts as missing.
            CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_view_barcode_text;
            TextView textViewBarcodeText = (TextView) rootView.findViewById(id);
            if (textViewBarcodeText == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            TextView textViewDate = (TextView) rootView.findViewById(id);
            if (textViewDate == null) {
                break missingId;
            }

            // This is the last lookup; once past it, all six searched views are non-null.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // textViewBarcodeText and textViewDate share a type, so swapping them in this
            // positional call would compile and bind the wrong views.
            return new ActivityBarcodeImageBinding((CoordinatorLayout) rootView, imageViewBarcode,
                layoutBarcodeImageBackground, rootView1, scrollView, textViewBarcodeText,
                textViewDate, toolbar);
        }
        // Reached only by a break. The message holds the full resource name, such as
        // package:id/scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
