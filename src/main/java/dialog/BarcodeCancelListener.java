/*
 * Forwards a click on the barcode dialog's negative button to the listener's cancel callback, and
 * does nothing when the dialog found no listener to pass in.
 */
package dialog;

import android.content.DialogInterface;

public final class BarcodeCancelListener implements DialogInterface.OnClickListener {

    public final BarcodeDialogFragment.BarcodeDialogListener dialogListener;

    public BarcodeCancelListener(BarcodeDialogFragment.BarcodeDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogListener != null) {
            dialogListener.onBarcodeCancelled();
        }
    }
}
