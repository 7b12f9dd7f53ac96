/*
 * Inflates the main screen layout and keeps eleven views found by id in final fields, exposing the
 * inflated root through ViewBinding.getRoot. Unlike the data-binding classes beside it, it uses
 * plain findViewById and keeps no dirty state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

/**
 * View binding of the main screen (activity_main_screen): title bar with the search button, the
 * search bar, the fragment container and the bottom navigation.
 */
public final class MainScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout titleBar;
    public final TextView searchButton;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final TextView clearSearchButton;
    public final FrameLayout fragmentContainer;
    public final TextView navDocuments;
    public final TextView navTools;
    public final TextView navPdfs;
    public final TextView navSettings;

    private MainScreenBinding(View root) {
        // The cast requires the layout's top view to be a RelativeLayout; any other root throws
        // ClassCastException here.
        this.root = (RelativeLayout) root;
        // findViewById returns null for an id the layout lacks, so a field can end up null without
        // failing here; the failure comes at its first use.
        this.titleBar = root.findViewById(R.id.titleBar);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.searchBar = root.findViewById(R.id.searchBar);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.clearSearchButton = root.findViewById(R.id.clearSearchButton);
        this.fragmentContainer = root.findViewById(R.id.fragmentContainer);
        this.navDocuments = root.findViewById(R.id.navDocuments);
        this.navTools = root.findViewById(R.id.navTools);
        this.navPdfs = root.findViewById(R.id.navPdfs);
        this.navSettings = root.findViewById(R.id.navSettings);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must hand getRoot() to
        // setContentView or add it to a parent itself.
        return new MainScreenBinding(inflater.inflate(R.layout.activity_main_screen, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
