/*
 * Click listener that closes the bottom sheet it was given, whichever view was clicked.
 */
package app.documents.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SheetDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
