/*
 * Reads the listener field from its ConfirmDialogFragment at click time rather than at
 * construction, so a listener assigned after the dialog was built is still reached; when it is
 * null the click does nothing.
 */
package dialog;

import android.content.DialogInterface;

public final class ConfirmCancelListener implements DialogInterface.OnClickListener {

    public final ConfirmDialogFragment fragment;

    public ConfirmCancelListener(ConfirmDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        final ConfirmDialogFragment.ConfirmDialogListener listener = fragment.listener;
        if (listener != null) {
            listener.onConfirmed();
        }
    }
}
