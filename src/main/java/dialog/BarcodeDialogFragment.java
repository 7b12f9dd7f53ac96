/*
 * Builds a non-cancelable alert for a Barcode passed in the arguments, using the label resource
 * for the barcode's format as the message. If the parent fragment implements
 * BarcodeDialogListener, it receives confirm or cancel through the two click listeners. A show
 * listener recolours the buttons once they exist.
 */
package dialog;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.util3.BarcodeFormatLabels;

public final class BarcodeDialogFragment extends androidx.fragment.app.DialogFragment {

    public interface BarcodeDialogListener {
        void onBarcodeConfirmed(Barcode barcode);

        void onBarcodeCancelled();
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Only the parent fragment is checked, not the activity; otherwise dialogListener stays
        // null and both buttons just dismiss.
        Fragment parentFragment = getParentFragment();
        BarcodeDialogListener dialogListener = null;
        if (parentFragment instanceof BarcodeDialogListener) {
            dialogListener = (BarcodeDialogListener) parentFragment;
        }

        Bundle bundle = getArguments();
        // The arguments must hold a Barcode as a Serializable under this key; a missing bundle or
        // a value of another type yields null.
        @Nullable Object object =
                bundle == null ? null : bundle.getSerializable("BARCODE_FORMAT_MESSAGE_ID_KEY");
        Barcode barcode = object instanceof Barcode ? (Barcode) object : null;
        if (barcode == null) {
            // Prevent further processing without a barcode.
            throw new IllegalArgumentException("No barcode passed");
        }

        @StringRes int barcodeLabelRes = BarcodeFormatLabels.getFormatLabelRes(barcode.getFormat());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.input_barcode_request);
        builder.setMessage(barcodeLabelRes);
        builder.setCancelable(false); // Prevent Dialog being canceled by an outside touch.
        DialogInterface.OnClickListener onConfirmListener =
                new BarcodeConfirmListener(dialogListener, barcode);
        builder.setPositiveButton(R.string.link_it, onConfirmListener);

        DialogInterface.OnClickListener onCancelListener = new BarcodeCancelListener(dialogListener);
        builder.setNegativeButton(R.string.leave, onCancelListener);
        AlertDialog dialog = builder.create();
        // Colours are applied on show because getButton returns the buttons only after the dialog
        // has been shown.
        dialog.setOnShowListener(new BarcodeShowListener(dialog, this));
        return dialog;
    }
}
