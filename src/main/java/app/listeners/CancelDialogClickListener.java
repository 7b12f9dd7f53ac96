/*
 * Dismisses the held dialog on any tap; the clicked view is ignored, so one instance can serve
 * several buttons of the same dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was given.
 */
public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
