/*
 * A tap only dismisses the stored dialog; the clicked view is not read, and nothing is exported or
 * changed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the file-name dialog without exporting.
 */
public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ConfirmDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
