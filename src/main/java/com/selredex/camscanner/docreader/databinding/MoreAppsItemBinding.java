/*
 * Wraps one more_apps_item layout, whose CardView root holds a Button, an ImageView, a
 * LinearLayout and two TextViews, in an object with a final field for each. inflate builds the
 * view tree and hands the root to bind; bind can also wrap a view that has already been inflated.
 * bind searches for the five children in a set order and stops at the first one that is absent,
 * throwing with that ID's resource name. Callers read views through the fields instead of
 * repeating lookups.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class MoreAppsItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView rating;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final TextView textView;

    private MoreAppsItemBinding(@NonNull CardView rootView, @NonNull Button button,
            @NonNull ImageView imageView, @NonNull TextView rating,
            @NonNull LinearLayout ratingLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.rating = rating;
        this.ratingLayout = ratingLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied against a container, and
        // the card is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off here so that the card root itself is returned; the parent, if
        // any, only shapes its layout params.
        View root = inflater.inflate(R.layout.more_apps_item, parent, false);
        if (attachToParent) {
            // This needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreAppsItemBinding bind(@NonNull View rootView) {
        int id;
        // The checks run button, imageView, rating, rating_layout, then textView; id is assigned
        // before each lookup, so a break leaves it on the missing view, for example rating_layout
        // when only that view is absent.
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = rootView.findViewById(id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.rating_layout;
            LinearLayout ratingLayout = rootView.findViewById(id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root throws
            // ClassCastException.
            return new MoreAppsItemBinding((CardView) rootView, button, imageView, rating,
                    ratingLayout, textView);
        }
        // The failing ID is resolved to its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
