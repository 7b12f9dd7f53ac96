/*
 * Recolours the barcode dialog's buttons when it appears: the positive one gets the light
 * selected-tab text colour and the negative one red.
 */
package dialog;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.selredex.camscanner.docreader.R;

public final class BarcodeShowListener implements DialogInterface.OnShowListener {

    public final BarcodeDialogFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public BarcodeShowListener(
            androidx.appcompat.app.AlertDialog dialog, BarcodeDialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Each colour is resolved through the fragment's context, so requireContext throws if the
        // fragment is no longer attached when the dialog shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tab_item_text_color_selected_light));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red));
    }
}
