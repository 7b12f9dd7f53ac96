/*
 * On a click, builds an ACTION_SEND intent for the previewed page's image file, closes the dialog
 * and opens the system chooser. The page is looked up in the static savedDocuments list at the
 * activity's position, so that list and that position must match while the dialog is open.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.activities.SavedDocumentPreviewActivity;

import helpers.ActivityHelper;

/**
 * "Images" in the page share dialog: shares the previewed page's JPEG through a chooser.
 */
public final class ShareImageClickListener implements View.OnClickListener {
    public final SavedDocumentPreviewActivity activity;
    public final Dialog dialog;

    public ShareImageClickListener(SavedDocumentPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An out-of-range position fails here, before the dialog is dismissed.
        Uri uri = ActivityBase.getFileUri(activity, SavedDocumentPreviewActivity.savedDocuments.get(activity.position).path);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.groupName);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        dialog.dismiss();
        // ignoreNextAppStart runs before the chooser opens, so coming back from the chosen app is
        // not treated as an app start.
        ActivityHelper.onActivityLaunch();
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }
}
