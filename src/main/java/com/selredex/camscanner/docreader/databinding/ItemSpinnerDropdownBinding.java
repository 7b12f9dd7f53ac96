/*
 * Binds a spinner dropdown layout whose root view is a CheckedTextView. Because the root is the
 * only view, bind skips any ID lookup: it rejects a null root, casts the root, and uses the same
 * object both as the root and as text1.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ItemSpinnerDropdownBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text1;

    /**
     * Both fields refer to one view; bind passes the same cast reference for each.
     */
    private ItemSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
            @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the CheckedTextView root, not parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null still reaches here and raises a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A plain TextView root, such as the one item_spinner uses, throws ClassCastException
        // here.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new ItemSpinnerDropdownBinding((CheckedTextView) rootView, text1);
    }
}
