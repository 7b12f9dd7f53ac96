/*
 * Opens a rename dialog from RenameOptionsListener's options dialog and then dismisses the options
 * dialog. The new dialog is titled with the rename string and prefilled from txtView's current
 * text. Confirm is handled by ConfirmClickListener with the title view, name, field and new
 * dialog; cancel is handled by CancelDialogListener.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

public final class RenameConfirmListener
        implements View.OnClickListener {

    public RenameConfirmListener(
            RenameOptionsListener parent,
            String name,
            TextView txtView,
            Dialog dialog
            ) {
        this.parent     = parent;
        this.name       = name;
        this.txtView    = txtView;
        this.dialog     = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The fragment is taken from the parent listener, so this class keeps no fragment
        // reference of its own.
        FilesFragment owner = parent.fragment;
        String title =
                owner.getString(R.string.rename);
        String textToSet =
            txtView
                .getText()
                .toString();
        // This local dialog shadows the dialog field. The new dialog is the one shown and wired,
        // while this.dialog, the options dialog, is the one dismissed at the end.
        final Dialog dialog =
                new Dialog(
                        owner.getContext(),
                        R.style.MyAlertDialogStyle
                );
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE
        );
        dialog.setContentView(R.layout.layout_rename_dialog);

        // -1 is the value of MATCH_PARENT, so the width fills the screen as in the other dialogs.
        dialog.getWindow().setLayout(-
                1, WRAP_CONTENT);

        dialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(0)
                );

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        TextView txtViewTitle =
                dialog.findViewById(R.id.rename_title);


        EditText editText =
                dialog.findViewById(R.id.edit_text);

        txtViewTitle.setText(title);

        editText.setText(textToSet);
        // Moves the cursor to the end of the prefilled text; for example, "Scan1" puts it at index
        // 5.
        editText.setSelection(editText.length());

        TextView confirm =
                dialog.findViewById(R.id.confirm);

        TextView cancel =
                dialog.findViewById(R.id.cancel);


        confirm.setOnClickListener(
                new ConfirmClickListener(
                        owner,
                        txtViewTitle,
                        name,
                        editText,
                        dialog)
        );

        cancel.setOnClickListener(
                new CancelDialogListener(dialog)
        );


        dialog.show();
        this.dialog.dismiss();
    }



    public final RenameOptionsListener parent;
    public final Dialog                dialog;
    public final String                name;
    public final TextView              txtView;


}
