/*
 * Applies the oldest-first choice from FilesFragment's sort sheet. A click hides checkIconFirst,
 * checkIconSecond and checkIconThird, shows checkIconSelected, overwrites "sortBy" with
 * AppSettings.sortOldest through a fresh editor kept on the fragment, then dismisses the sheet and
 * starts a new LoadDocumentsTask.
 */
package app.documents.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.norralix.AppSettings;

/**
 * Click handler for the second sort option: same steps as the first option, but it stores oldest-first
 * sorting under the same "sortBy" key.
 */
public final class SortOptionSecondListener implements View.OnClickListener {
    public final FilesFragment sortSettings;
    public final ImageView checkIconFirst;
    public final ImageView checkIconSecond;
    public final ImageView checkIconThird;
    public final ImageView checkIconSelected;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sortSheet;

    public SortOptionSecondListener(FilesFragment sortSettings, ImageView checkIconFirst, ImageView checkIconSecond, ImageView checkIconThird, ImageView checkIconSelected, com.google.android.material.bottomsheet.BottomSheetDialog sortSheet) {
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
        // Shown last, so if checkIconSelected is the same view as one of the three hidden above,
        // it still ends up visible.
        checkIconSelected.setVisibility(View.VISIBLE);
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.sortSheet;
        FilesFragment filesFragment = this.sortSettings;
        filesFragment.preferencesEditor = filesFragment.preferences.edit();
        // Both options write the same key, so the last click wins; apply() updates the in-memory
        // value at once and writes to disk in the background.
        filesFragment.preferencesEditor.putString("sortBy", AppSettings.sortOldest);
        filesFragment.preferencesEditor.apply();
        bottomSheet.dismiss();
        filesFragment.new LoadDocumentsTask().execute(new String[0]);
    }
}
