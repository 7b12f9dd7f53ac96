/*
 * Handles the descending-name row of the sort sheet. It shows checkD, hides the other three icons,
 * stores AppSettings.sortNameDesc under "sortBy", closes the sheet and reloads the list. The
 * fragment passes the descending-name check as checkD, so that is the only mark left visible.
 */
package app.documents.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.norralix.AppSettings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SortByNameDescListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final ImageView checkA, checkB, checkC, checkD;
    public final BottomSheetDialog dialog;

    public SortByNameDescListener(DocumentListFragment fragment,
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

        // apply() changes the in-memory preferences at once, so the reload below reads
        // sortNameDesc even before the disk write completes.
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putString("sortBy", AppSettings.sortNameDesc);
        fragment.prefsEditor.apply();

        dialog.dismiss();
        // The reload sorts with DocumentNameComparator, which swaps its arguments for this order,
        // so "b.pdf" comes before "A.pdf".
        fragment.loadDocuments();
    }
}
