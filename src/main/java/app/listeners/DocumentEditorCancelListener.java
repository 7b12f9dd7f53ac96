/*
 * Backs out of the document editor: it closes the dialog, reports a cancelled result, runs the
 * shared close helper and finishes the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import helpers.ActivityHelper;

import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

public final class DocumentEditorCancelListener implements View.OnClickListener {
    public final DocumentEditorActivity activity;
    public final Dialog dialog;

    public DocumentEditorCancelListener(DocumentEditorActivity documentEditorActivity, Dialog dialog) {
        this.activity = documentEditorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Result code 0 is Activity.RESULT_CANCELED. It has to be set before finish() for the
        // caller to receive it, and the editor's own intent is sent back as the data.
        this.activity.setResult(0, this.activity.getIntent());
        ActivityHelper.handleActivityClose(this.activity);
        this.activity.finish();
    }
}
