/*
 * Click handler for the password dialog's confirm button. An empty entry is refused with a short
 * toast and the dialog stays open. Otherwise the dialog is dismissed and the typed text goes to
 * the callback, which starts the protected-file load.
 */
package app.norralix;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class ConfirmPasswordClickListener implements View.OnClickListener {
    public ConfirmPasswordClickListener(PdfLoader parent, EditText editText, Dialog dialog, PasswordDialogRunnable.PasswordCallback callback) {

        this.loader = parent;

        this.text_area = editText;

        this.dialog = dialog;

        this.task = callback;

    }



    @Override
    public void onClick(View view) {

        // Only an exactly empty entry is rejected; a password made only of spaces passes.
        if (this.text_area.getText().toString().equals("")) {

            Toast.makeText(this.loader.activity, this.loader.activity.getString(2131887039), Toast.LENGTH_SHORT).show();

            return;

        }



        // The dialog is dismissed first, because the callback then does the copy and render work
        // synchronously on this UI thread.
        this.dialog.dismiss();

        this.task.onPasswordEntered(this.text_area.getText().toString());

    }



    public final PdfLoader loader;

    public final EditText text_area;

    public final Dialog dialog;

    public final PasswordDialogRunnable.PasswordCallback task;

}
