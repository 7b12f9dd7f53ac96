/*
 * On a click, closes the export-result dialog, turns a path under the public Downloads folder into
 * a Uri through ActivityBase.getFileUri, and asks an app that views PDFs to open it with read
 * access granted. If no such app is installed, a short toast says so.
 */
package listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

import helpers.ActivityHelper;

/**
 * "Open" in the export-result dialog: views Downloads/<app name>/<filename> in a PDF app.
 */
public final class ExportResultClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final GroupDocumentActivity activity;
    public final String filename;

    public ExportResultClickListener(Dialog dialog, GroupDocumentActivity activity, String filename) {
        this.dialog = dialog;
        this.activity = activity;
        this.filename = filename;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The path is the Downloads directory, then the app_name string as a folder, then
        // filename; for example, app name Docs and file a.pdf give .../Download/Docs/a.pdf.
        Uri uri = ActivityBase.getFileUri(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/" + activity.getResources().getString(R.string.app_name) + "/" + filename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.setShouldRefresh(false);
        try {
            // ignoreNextAppStart runs before startActivity, so it is also called when no viewer
            // exists and the toast shows instead.
            ActivityHelper.beforeExternalIntent();
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.noPdfViewer), Toast.LENGTH_SHORT).show();
        }
    }
}
