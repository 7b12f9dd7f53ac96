package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selredex.camscanner.docreader.activities.ImageToTextActivity;
import com.selredex.camscanner.docreader.activities.SavedDocumentPreviewActivity;

/**
 * "Text" in the page share dialog: the page (already decoded into AppSettings.currentBitmap by the
 * share action) goes to the image-to-text screen, which recognises its text and shares it.
 */
public final class ShareTextClickListener implements View.OnClickListener {
    public final SavedDocumentPreviewActivity activity;
    public final Dialog dialog;

    public ShareTextClickListener(SavedDocumentPreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ImageToTextActivity.class);
        intent.putExtra("group_name", activity.groupName);
        activity.startActivity(intent);
    }
}
