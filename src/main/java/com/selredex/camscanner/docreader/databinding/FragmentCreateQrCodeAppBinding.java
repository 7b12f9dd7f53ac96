/*
 * Binds the fragment_create_qr_code_app layout: a FrameLayout root holding a loading ProgressBar
 * and a RecyclerView for a list of apps. The two inflate overloads and bind all return a binding
 * only after both views have been found under the root, and otherwise they throw a
 * NullPointerException naming the missing ID.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class FragmentCreateQrCodeAppBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView recyclerViewApps;

    /**
     * Takes views already checked by bind; nothing here checks them again.
     */
    private FragmentCreateQrCodeAppBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewApps) {
        this.rootView = rootView;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewApps = recyclerViewApps;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrCodeAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrCodeAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the root pick up LayoutParams suited to that
        // parent; if attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.fragment_create_qr_code_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrCodeAppBinding bind(@NonNull View rootView) {
        int id;
        // The progress bar is looked up first, so if both views are missing, the error names
        // progress_bar_loading.
        missingId: {
            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = rootView.findViewById(id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view_apps;
            RecyclerView recyclerViewApps = rootView.findViewById(id);
            if (recyclerViewApps == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, so bind fails with ClassCastException when
            // given the root of another layout.
            return new FragmentCreateQrCodeAppBinding((FrameLayout) rootView, progressBarLoading,
                    recyclerViewApps);
        }
        // Reached only through a break, when id still holds the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
