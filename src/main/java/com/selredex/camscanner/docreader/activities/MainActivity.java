package com.selredex.camscanner.docreader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import app.documents.dialogs.DocumentListFragment;
import app.documents.dialogs.FilesFragment;
import app.documents.dialogs.MainFragment;
import app.documents.dialogs.SettingsFragment;
import app.listeners.SearchTextWatcher;
import app.listeners.ShowKeyboardClickListener;
import helpers.ActivityHelper;
import ui.binding.MainScreenBinding;

/**
 * The main screen: hosts the documents home (shown first), the tools, the PDF files and the
 * settings, one at a time in the fragment container, with a bottom bar to switch between them and
 * a search bar that filters the current list.
 */
public class MainActivity extends ActivityBase {

    public MainScreenBinding binding;

    /** The fragment shown in the container. */
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.searchButton.setOnClickListener(new ShowKeyboardClickListener(this));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        binding.clearSearchButton.setOnClickListener(v -> closeSearch());

        binding.navDocuments.setOnClickListener(v -> openFragment(new FilesFragment()));
        binding.navTools.setOnClickListener(v -> openFragment(new MainFragment()));
        binding.navPdfs.setOnClickListener(v -> openFragment(new DocumentListFragment()));
        binding.navSettings.setOnClickListener(v -> openFragment(new SettingsFragment()));

        // On recreation the fragment manager restores the shown fragment itself, so only the
        // reference is picked up again. Opening a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            openFragment(new FilesFragment());
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
    }

    /** Shows fragment in the container in place of the current one; the search is closed. */
    public void openFragment(Fragment fragment) {
        // The search is closed before the switch, so its text is cleared while the old fragment is
        // still the current one.
        closeSearch();
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    /** Empties the search field, which shows the whole list again, and goes back to the title. */
    private void closeSearch() {
        // Does nothing when the search bar is already hidden.
        if (binding.searchBar.getVisibility() == View.VISIBLE) {
            binding.searchInput.setText("");
            hideSoftKeyboard(binding.searchInput);
            binding.searchBar.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.VISIBLE);
        }
    }

    /** Removing ads is a premium purchase: opens the premium offer. */
    public void startPurchase() {
        ActivityHelper.showPremiumOffer(this, "remove_ads");
    }

    /**
     * Results of the pickers that the fragments start through getActivity() come here with their
     * own request codes: they are handed to the fragment on screen. Results of launches made by a
     * fragment itself are routed to it by the fragment manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started from a fragment carry the fragment's index in the upper 16 bits and
        // reach it through the fragment manager. Only codes with zero upper bits are forwarded, so
        // no fragment gets the same result twice. isAdded skips a fragment that has been removed.
        if ((requestCode >> 16) == 0 && currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
