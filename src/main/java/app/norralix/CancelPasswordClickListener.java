/*
 * Click handler for the password dialog's cancel button: it dismisses the dialog and reports an
 * empty password to the callback.
 */
package app.norralix;

import android.app.Dialog;
import android.view.View;

public final class CancelPasswordClickListener implements View.OnClickListener {
    public CancelPasswordClickListener(Dialog dialog, PasswordDialogRunnable.PasswordCallback callback) {

        this.dialog = dialog;

        this.task = callback;

    }



    @Override
    public void onClick(View view) {

        this.dialog.dismiss();

        // The empty string means cancel, but the callback still runs, so the loader's result
        // callback is reached either way.
        this.task.onPasswordEntered("");

    }



    public final Dialog dialog;

    public final PasswordDialogRunnable.PasswordCallback task;

}
