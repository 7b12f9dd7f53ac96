/*
 * Rename action of the PDF options sheet. It opens a small dialog prefilled with the file's
 * current name and gives its OK button to RenameFileClickListener with the same File. The sheet
 * closes once the dialog is showing. Back presses and outside touches are disabled, so only OK or
 * cancel dismiss the dialog.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;

import app.editor.DocumentItem;

public final class OpenRenameDialogClickListener implements View.OnClickListener {
    public final DocumentListFragment host;
    public final DocumentItem document;
    public final BottomSheetDialog bottomSheet;

    public OpenRenameDialogClickListener(DocumentListFragment host, DocumentItem document, BottomSheetDialog bottomSheet) {
        this.host = host;
        this.document = document;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        String filePath = document.path;
        java.io.File pdfFile = new java.io.File(filePath);

        final Dialog dialog = new Dialog(host.getContext());
        // Feature 1 removes the title bar; -1 and -2 below mean MATCH_PARENT width and
        // WRAP_CONTENT height.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_rename_file);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final EditText nameEditText = (EditText) dialog.findViewById(R.id.fileName);
        // The prefill includes the extension, as in report.pdf, and the cursor goes after the last
        // character so typing appends.
        nameEditText.setText(pdfFile.getName());
        nameEditText.setSelection(nameEditText.length());

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new RenameFileClickListener(host, nameEditText, pdfFile, dialog));

        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new ClosePopupListener(dialog));

        dialog.show();
        bottomSheet.dismiss();
    }
}
