/*
 * Dismisses the dialog passed in at construction on any click; nothing else happens, so no rename
 * is made.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the page rename dialog without renaming.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
