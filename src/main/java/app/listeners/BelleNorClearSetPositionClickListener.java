package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;

/**
 * Confirms a switch of ID document type: the sides captured so far are dropped and the new type
 * is set.
 */
public final class BelleNorClearSetPositionClickListener implements View.OnClickListener {
    public final BelleNorActivity activity;
    public final Dialog dialog;
    public final int type;

    public BelleNorClearSetPositionClickListener(BelleNorActivity activity, Dialog dialog, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        BelleNorActivity.captures.clear();
        activity.hasSecondPage = false;
        activity.setDocumentType(type);
        dialog.dismiss();
    }
}
