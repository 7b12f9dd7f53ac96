/*
 * Handles a sort option in FilesFragment's bottom sheet. It hides the first three icons and shows
 * the fourth, saves the "sortBy" preference, closes the sheet and starts a new LoadDocumentsTask.
 */
package app.documents.dialogs;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.norralix.AppSettings;

/**
 * Saves name sorting, Z to A, and reloads the list.
 */
public final class SortByDateClickListener implements View.OnClickListener {
    /**
     * The four icons are kept in constructor order; on click only the fourth, typeIcon, becomes
     * visible.
     */
    public final ImageView nameIcon;
    public final ImageView dateIcon;
    public final ImageView sizeIcon;
    public final ImageView typeIcon;
    public final BottomSheetDialog sheet;
    public final FilesFragment owner;

    public SortByDateClickListener(FilesFragment filesFragment, ImageView imageView, ImageView imageView2,
                                   ImageView imageView3, ImageView imageView4, BottomSheetDialog sheet) {
        this.owner = filesFragment;
        this.nameIcon = imageView;
        this.dateIcon = imageView2;
        this.sizeIcon = imageView3;
        this.typeIcon = imageView4;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        this.nameIcon.setVisibility(View.GONE);
        this.dateIcon.setVisibility(View.GONE);
        this.sizeIcon.setVisibility(View.GONE);
        this.typeIcon.setVisibility(View.VISIBLE);

        FilesFragment filesFragment = this.owner;
        filesFragment.preferencesEditor = filesFragment.preferences.edit();
        // The stored value is the AppSettings.sortNameDesc constant, which the reload reads back from
        // preferences.
        filesFragment.preferencesEditor.putString("sortBy", AppSettings.sortNameDesc);
        // apply() updates the in-memory preferences at once, so the task started below reads the
        // new sort value even before the disk write finishes.
        filesFragment.preferencesEditor.apply();

        // The sheet closes before the reload starts.
        this.sheet.dismiss();
        filesFragment.new LoadDocumentsTask().execute(new String[0]);
    }
}
