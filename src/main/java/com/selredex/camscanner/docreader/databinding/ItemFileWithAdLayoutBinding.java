/*
 * Binds a file row inflated from R.layout.item_file_with_ad_layout, whose root is a LinearLayout.
 * inflate may attach the row to a parent and then passes its root to bind. bind looks up
 * checkable, desc, icon, optionsBtn and title by ID and keeps them in final fields. These are the
 * same five IDs that ItemFileLayoutBinding uses, but bind here casts the root to LinearLayout, so
 * each binding only accepts a root of its own type.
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
 * Fields are set once by the private constructor, and bind only calls that constructor after
 * confirming each of the five children exists.
 */
public final class ItemFileWithAdLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkable;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView optionsBtn;

    @NonNull
    public final TextView title;

    private ItemFileWithAdLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView checkable, @NonNull TextView desc, @NonNull ImageView icon,
            @NonNull ImageView optionsBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkable = checkable;
        this.desc = desc;
        this.icon = icon;
        this.optionsBtn = optionsBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileWithAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileWithAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the row root, not parent, which keeps the
        // root passed to bind correct.
        View root = inflater.inflate(R.layout.item_file_with_ad_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks checkable, desc, icon, optionsBtn and title in that order. The first null result
     * breaks out with id set to the missing view's ID.
     */
    @NonNull
    public static ItemFileWithAdLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.checkable;
            ImageView checkable = rootView.findViewById(id);
            if (checkable == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.optionsBtn;
            ImageView optionsBtn = rootView.findViewById(id);
            if (optionsBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Passing a RelativeLayout root, such as one from item_file_layout, throws
            // ClassCastException here because of the LinearLayout cast.
            return new ItemFileWithAdLayoutBinding((LinearLayout) rootView, checkable, desc, icon,
                    optionsBtn, title);
        }
        // Converts the failing ID to its "package:id/entry" name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
