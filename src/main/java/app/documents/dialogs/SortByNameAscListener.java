/*
 * Handles the ascending-name row of the sort sheet. It shows checkD, hides the other three icons,
 * stores AppSettings.sortNameAsc under "sortBy", closes the sheet and reloads the list. The
 * fragment passes the ascending-name check as checkD, so only that mark stays visible.
 */
package app.documents.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.norralix.AppSettings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortByNameAscListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final ImageView checkA, checkB, checkC, checkD;
    public final BottomSheetDialog dialog;

    public SortByNameAscListener(DocumentListFragment fragment,
                                 ImageView checkA,
                                 ImageView checkB,
                                 ImageView checkC,
                                 ImageView checkD,
                                 BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.checkA = checkA;
        this.checkB = checkB;
        this.checkC = checkC;
        this.checkD = checkD;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        checkA.setVisibility(View.GONE);
        checkB.setVisibility(View.GONE);
        checkC.setVisibility(View.GONE);
        checkD.setVisibility(View.VISIBLE);

        // apply() changes the in-memory preferences at once, so LoadFilesTask reads sortNameAsc
        // when it re-reads "sortBy" during the reload.
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putString("sortBy", AppSettings.sortNameAsc);
        fragment.prefsEditor.apply();

        dialog.dismiss();
        // The reload sorts with DocumentNameComparator, which compares base names in ascending
        // order without regard to case.
        fragment.loadDocuments();
    }
}
