/*
 * Export button for a group: starts a SharePdfTask for the group with the export string as mode
 * and an empty email, then closes the dialog. EmailValidatingClickListener starts the same task
 * with an address instead.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;

import com.selredex.camscanner.docreader.R;

public final class ExportPdfClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final String groupName;
    public final Dialog dialog;

    public ExportPdfClickListener(FilesFragment fragment, String groupName, Dialog dialog) {
        this.fragment = fragment;
        this.groupName = groupName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String val1 = fragment.getString(R.string.export);
        String val2 = "";
        fragment.new SharePdfTask(groupName, "PDF", "", val2, val1).execute();
        dialog.dismiss();
    }
}
