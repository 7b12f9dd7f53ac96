/*
 * When the confirm dialog is shown, sets its positive button's text to the selected-tab colour,
 * resolved through ResourceUtils with the fragment's context.
 */
package dialog;

import android.content.DialogInterface;
import android.widget.TextView;

import app.rules.ResourceUtils;

public final class ConfirmShowListener implements DialogInterface.OnShowListener {

    public final ConfirmDialogFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ConfirmShowListener(
            androidx.appcompat.app.AlertDialog dialog, ConfirmDialogFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because the button returned here exists only once the dialog is
        // shown.
        TextView tv = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        tv.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.tab_item_text_color_selected_light));
    }
}
