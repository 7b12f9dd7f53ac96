/*
 * Applies the newest-first choice from FilesFragment's sort sheet. A click hides checkIconFirst,
 * checkIconSecond and checkIconThird, shows checkIconSelected, stores AppSettings.sortNewest under
 * "sortBy", dismisses the sheet and starts a reload. The preference is applied before the reload
 * task starts, and apply() updates the in-memory value at once.
 */
package app.documents.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.norralix.AppSettings;

/**
 * Click handler for the first sort option in the sort bottom sheet: it marks this option as
 * chosen, saves newest-first sorting, closes the sheet and reloads the file list.
 */
public final class SortOptionFirstListener implements View.OnClickListener {
    public final FilesFragment sortSettings;
    public final ImageView checkIconFirst;
    public final ImageView checkIconSecond;
    public final ImageView checkIconThird;
    public final ImageView checkIconSelected;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sortSheet;

    public SortOptionFirstListener(FilesFragment sortSettings, ImageView checkIconFirst, ImageView checkIconSecond, ImageView checkIconThird, ImageView checkIconSelected, com.google.android.material.bottomsheet.BottomSheetDialog sortSheet) {
        this.sortSettings = sortSettings;
        this.checkIconFirst = checkIconFirst;
        this.checkIconSecond = checkIconSecond;
        this.checkIconThird = checkIconThird;
        this.checkIconSelected = checkIconSelected;
        this.sortSheet = sortSheet;
    }

    @Override
    public void onClick(View view) {
        checkIconFirst.setVisibility(View.GONE);
        checkIconSecond.setVisibility(View.GONE);
        checkIconThird.setVisibility(View.GONE);
        checkIconSelected.setVisibility(View.VISIBLE);
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.sortSheet;
        FilesFragment filesFragment = this.sortSettings;
        // A new editor is taken from the fragment's preferences on each click and kept on the
        // fragment.
        filesFragment.preferencesEditor = filesFragment.preferences.edit();
        filesFragment.preferencesEditor.putString("sortBy", AppSettings.sortNewest);
        filesFragment.preferencesEditor.apply();
        bottomSheet.dismiss();
        // LoadDocumentsTask is an inner class of FilesFragment, hence filesFragment.new; every
        // click starts a fresh task.
        filesFragment.new LoadDocumentsTask().execute(new String[0]);
    }
}
