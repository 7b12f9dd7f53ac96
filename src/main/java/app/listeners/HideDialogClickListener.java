/*
 * Dismisses the held dialog on a tap, ignoring the clicked view; nothing is renamed or saved on
 * this path.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the rename dialog without renaming.
 */
public final class HideDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
