/*
 * A click listener built with the group screen and its export-result dialog. A click dismisses the
 * dialog and does nothing more, so the exported file stays unopened and no activity state changes.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

/**
 * Closes the export-result dialog without opening the file.
 */
public final class DismissExportResultClickListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final Dialog dialog;

    public DismissExportResultClickListener(GroupDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
