/*
 * Binds a file-list row whose root is a RelativeLayout, inflated from R.layout.item_file_layout.
 * inflate optionally attaches the row to a parent, then bind finds five children by ID: checkable,
 * desc, icon, optionsBtn and title. The binding is built only when all five are present. Otherwise
 * a NullPointerException names the first missing ID. Callers read the children through the final
 * fields and the row itself through getRoot.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * The root field is private and typed RelativeLayout, so getRoot returns that type without a cast
 * at call sites.
 */
public final class ItemFileLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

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

    private ItemFileLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkable,
            @NonNull TextView desc, @NonNull ImageView icon, @NonNull ImageView optionsBtn,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checkable = checkable;
        this.desc = desc;
        this.icon = icon;
        this.optionsBtn = optionsBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root. That root is what bind casts
        // and searches.
        View root = inflater.inflate(R.layout.item_file_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, since
            // addView is called on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the five IDs alphabetically, as listed below. A lookup that returns null jumps past
     * the constructor call, and id then holds that ID for the message.
     */
    @NonNull
    public static ItemFileLayoutBinding bind(@NonNull View rootView) {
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

            // Throws ClassCastException if the root is not a RelativeLayout. A LinearLayout root,
            // for example, fails here even if all five children exist.
            return new ItemFileLayoutBinding((RelativeLayout) rootView, checkable, desc, icon,
                    optionsBtn, title);
        }
        // The message carries the resource name in "package:id/entry" form, such as one ending in
        // ":id/optionsBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
