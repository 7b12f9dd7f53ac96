/*
 * Keeps the barcode the dialog was built for and, when the positive button is clicked, hands that
 * same instance to the listener's confirm callback.
 */
package dialog;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import android.content.DialogInterface;

public final class BarcodeConfirmListener implements DialogInterface.OnClickListener {

    public final Barcode barcode;
    public final BarcodeDialogFragment.BarcodeDialogListener dialogListener;

    public BarcodeConfirmListener(
            BarcodeDialogFragment.BarcodeDialogListener dialogListener, Barcode barcode) {
        this.dialogListener = dialogListener;
        this.barcode = barcode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is null when the parent fragment does not implement the callback, and then
        // the click is ignored.
        if (dialogListener != null) {
            dialogListener.onBarcodeConfirmed(barcode);
        }
    }
}
