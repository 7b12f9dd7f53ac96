/*
 * Click handler that runs a shared helper action on a group-document activity and then closes the
 * dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

import helpers.ActivityHelper;

public final class DialogDismissListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(GroupDocumentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The action runs first and receives only the activity, so an exception from it leaves the
        // dialog open.
        ActivityHelper.handleDialogAction(activity);
        dialog.dismiss();
    }
}
