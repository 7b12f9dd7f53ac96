package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with; it does nothing else.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
