/*
 * Recolours the message dialog's buttons once it is shown: red for the positive button and the
 * selected-tab text colour for the negative one.
 */
package dialog;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.selredex.camscanner.docreader.R;

public final class MessageShowListener implements DialogInterface.OnShowListener {

    public final MessageDialogFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public MessageShowListener(
            androidx.appcompat.app.AlertDialog dialog, MessageDialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because getButton returns the buttons only after show;
        // requireContext throws if the fragment has detached by then.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tab_item_text_color_selected));
    }
}
