/*
 * Email action of the PDF options sheet. It builds a non-cancelable email dialog, wires its OK
 * button to EmailPdfClickListener with this document and its cancel button to DismissListener2,
 * shows it, then closes the sheet.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;

import app.editor.DocumentItem;

public final class ShowEmailDialogClickListener implements View.OnClickListener {
    public final DocumentListFragment host;
    public final DocumentItem document;
    public final BottomSheetDialog bottomSheet;

    public ShowEmailDialogClickListener(DocumentListFragment host, DocumentItem document, BottomSheetDialog bottomSheet) {
        this.host = host;
        this.document = document;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(host.getContext(), R.style.TransparentDialog);
        // Feature 1 drops the title bar; the window then fills the width, wraps its height and
        // gets a transparent background.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_email);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The field itself is handed to the OK listener, so the address is read when OK is tapped,
        // not when the dialog opens.
        final EditText emailEditText = (EditText) dialog.findViewById(R.id.emailid);
        TextView okButton = (TextView) dialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new EmailPdfClickListener(host, emailEditText, document, dialog));

        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new DismissListener2(dialog));

        dialog.show();
        bottomSheet.dismiss();
    }
}
