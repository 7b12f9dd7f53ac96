/*
 * Shows a non-cancelable rename dialog prefilled with the current name str and dismisses the
 * bottom sheet that opened it. Confirm passes the dialog, the edit field and the old name to
 * FolderRenameClickListener. Cancel goes to HideDialogListener.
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

public final class EditNameDialogListener
        implements View.OnClickListener {

    public EditNameDialogListener(
            FilesFragment owner,
            String str,
            BottomSheetDialog bottomSheetHeaderDialog
    ) {
        super();
        this.owner = owner;
        this.str = str;
        this.bottomSheetHeaderDialog =
                bottomSheetHeaderDialog;
    }

    @Override
    public void onClick(View v) {
        // Created with the context's default theme, not with MyAlertDialogStyle as the options
        // dialogs are.
        final Dialog dialog =
                new Dialog(owner.getContext());
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        dialog.setContentView(
                R.layout.layout_folder_rename);

        dialog.getWindow()
                .setLayout(MATCH_PARENT, WRAP_CONTENT);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        EditText editText =
                dialog.findViewById(R.id.edit_folder_name);

        editText.setText(str);
        // Places the cursor after the last character so typing appends. For example, the name
        // "Invoice" puts the cursor at index 7.
        editText.setSelection(editText.length());
        TextView confirm = dialog.findViewById(R.id.confirm);
        TextView cancel = dialog.findViewById(R.id.cancel);
        // The listener receives the original str along with the edit field, so both the old name
        // and the typed name are available at confirm time.
        confirm.setOnClickListener(
                new FolderRenameClickListener(
                owner, dialog, editText, str)
        );
        cancel.setOnClickListener(
                new HideDialogListener(dialog)
        );

        dialog.show();
        bottomSheetHeaderDialog.dismiss();
    }

    public final FilesFragment
            owner;
    public final BottomSheetDialog
            bottomSheetHeaderDialog;
    public final String str;
}
