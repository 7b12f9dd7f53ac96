/*
 * Builds and shows an indeterminate progress dialog for the crop activity. The dialog is stored in
 * the activity's progressDialog field, which replaces any earlier reference held there.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.selredex.camscanner.docreader.activities.CropDocsActivity;

public final class CropProgressRunnable implements Runnable {
    public final CropDocsActivity activity;

    public CropProgressRunnable(CropDocsActivity cropDocsActivity) {
        this.activity = cropDocsActivity;
    }

    @Override
    public final void run() {
        CropDocsActivity cropDocsActivity = this.activity;
        cropDocsActivity.progressDialog = new ProgressDialog(cropDocsActivity);
        cropDocsActivity.progressDialog.setIndeterminate(true);
        cropDocsActivity.progressDialog.setMessage(cropDocsActivity.getString(2131886332));
        // Neither the back key nor a touch outside the dialog closes it, so it stays on screen
        // until code dismisses it through that field.
        cropDocsActivity.progressDialog.setCancelable(false);
        cropDocsActivity.progressDialog.setCanceledOnTouchOutside(false);
        cropDocsActivity.progressDialog.show();
    }
}
