/*
 * Shows a non-cancelable scan-name dialog and dismisses the bottom sheet it came from. Confirm
 * passes the fragment, the dialog, the field and str to EmailValidatingClickListener. Cancel goes
 * to ExitDialogListener.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class NewNameDialogListener
        implements View.OnClickListener {

    public NewNameDialogListener(
            FilesFragment owner,
            String str,
            BottomSheetDialog bottomSheetHeaderDialog
    ) {
        super();
        this.owner = owner;
        this.str = str;
        this.bottomSheetHeaderDialog = bottomSheetHeaderDialog;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog =
                new Dialog(owner.getContext(), R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        dialog.setContentView(
                R.layout.layout_folder_scan_name);

        dialog.getWindow()
                .setLayout(MATCH_PARENT, WRAP_CONTENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Because outside taps and back presses are ignored, confirm and cancel are the only ways
        // to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // No text is placed in this field, unlike in EditNameDialogListener; str reaches only the
        // confirm listener.
        EditText editText =
                dialog.findViewById(R.id.edit_scan_name);

        TextView confirm = dialog.findViewById(R.id.confirm);
        TextView cancel = dialog.findViewById(R.id.cancel);
        confirm.setOnClickListener(
                new EmailValidatingClickListener(
                        owner, dialog, editText, str)
        );
        cancel.setOnClickListener(
                new ExitDialogListener(dialog)
        );
        dialog.show();
        // The sheet is dismissed after show, so the dialog appears before the sheet goes away.
        bottomSheetHeaderDialog.dismiss();
    }

    public final FilesFragment
            owner;
    public final BottomSheetDialog
            bottomSheetHeaderDialog;
    public final String str;
}
