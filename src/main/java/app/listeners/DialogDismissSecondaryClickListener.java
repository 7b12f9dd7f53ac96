/*
 * Dismisses the dialog handed to the constructor when clicked. The listener holds no other state
 * and ignores its view argument.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissSecondaryClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissSecondaryClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
