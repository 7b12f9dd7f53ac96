/*
 * Passes a click on the message dialog's positive button on to onMessageConfirmed, and skips it
 * when neither the activity nor the parent fragment implements the listener.
 */
package dialog;

import android.content.DialogInterface;

public final class MessageConfirmListener implements DialogInterface.OnClickListener {

    public final MessageDialogFragment.MessageDialogListener dialogListener;

    public MessageConfirmListener(
            MessageDialogFragment.MessageDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogListener != null) {
            dialogListener.onMessageConfirmed();
        }
    }
}
