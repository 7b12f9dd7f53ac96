package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

/**
 * "Other apps" in the share-target dialog: writes the PDF and opens the general share chooser.
 * From the toolbar the whole group is shared; from a page's sheet only that page.
 */
public final class GroupDocumentConfirmClickListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final String groupDocumentName;
    public final boolean actionFromTopButtons;
    public final Dialog dialog;

    public GroupDocumentConfirmClickListener(GroupDocumentActivity activity, String groupDocumentName, boolean actionFromTopButtons, Dialog dialog) {
        this.activity = activity;
        this.groupDocumentName = groupDocumentName;
        this.actionFromTopButtons = actionFromTopButtons;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String kind = activity.getString(actionFromTopButtons ? R.string.allDocuments : R.string.singleDocument);
        activity.new ShareExportedFileTask("PDF", "", "", kind, activity.getString(R.string.Device)).execute();
        dialog.dismiss();
    }
}
