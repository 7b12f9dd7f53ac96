/*
 * Handles the default-order row of the sort sheet. It shows checkD, hides the other three icons,
 * stores AppSettings.sortDefault under "sortBy", closes the sheet and reloads the list. The
 * fragment passes the default-order check as checkD, so that is the mark left visible.
 */
package app.documents.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.norralix.AppSettings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortByDefaultListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final ImageView checkA, checkB, checkC, checkD;
    public final BottomSheetDialog dialog;

    public SortByDefaultListener(DocumentListFragment fragment,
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

        // apply() updates the in-memory preferences at once, so the reload below already sees the
        // default order even before the disk write completes.
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putString("sortBy", AppSettings.sortDefault);
        fragment.prefsEditor.apply();

        dialog.dismiss();
        // The reload picks the default-order branch in LoadFilesTask.onPostExecute and binds a new
        // adapter.
        fragment.loadDocuments();
    }
}
