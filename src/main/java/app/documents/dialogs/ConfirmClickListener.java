/*
 * Confirm button of a dialog that asks for a document name or a password, with the mode read from
 * a label view. Input that is blank after trimming is refused with a toast, and the dialog stays
 * open. Otherwise the label picks the next step and the dialog is dismissed.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selredex.camscanner.docreader.R;

public final class ConfirmClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final TextView labelView;
    public final String filePath;
    public final EditText inputEditText;
    public final Dialog dialog;

    public ConfirmClickListener(FilesFragment fragment, TextView labelView, String filePath, EditText inputEditText, Dialog dialog) {
        this.fragment = fragment;
        this.labelView = labelView;
        this.filePath = filePath;
        this.inputEditText = inputEditText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String label = labelView.getText().toString();
        if (inputEditText.getText().toString().trim().isEmpty()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.empty_document_name), 0).show();
            return;
        }
        // If the label equals the set-encryption-password string, the untrimmed input becomes the
        // PDF password for SaveAndSharePdfTask. Any other label passes the share string and the
        // input to showSharePasswordDialog.
        if (label.equals(fragment.getString(R.string.set_encry_password))) {
            String password = inputEditText.getText().toString();
            fragment.new SaveAndSharePdfTask(filePath, "PDF", "", password).execute();
            dialog.dismiss();
        } else {
            String password = fragment.getString(R.string.share);
            String userInput = inputEditText.getText().toString();
            fragment.showSharePasswordDialog(filePath, password, userInput);
            dialog.dismiss();
        }
    }
}
