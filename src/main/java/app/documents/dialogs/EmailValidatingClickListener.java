/*
 * Confirm button of an email prompt for a group. An empty field just closes the dialog. A valid
 * address starts SharePdfTask for the group with that address and a fixed mode string. Any other
 * text shows the invalid-email toast and keeps the dialog open.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.R;

public final class EmailValidatingClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final EditText emailEditText;
    public final Dialog dialog;
    public final String groupName;

    public EmailValidatingClickListener(FilesFragment fragment, Dialog dialog, EditText emailEditText, String groupName) {
        this.fragment = fragment;
        this.emailEditText = emailEditText;
        this.dialog = dialog;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        if (emailEditText.getText().toString().equals("")) {
            dialog.dismiss();
        } else if (emailEditText.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            String userEmail = emailEditText.getText().toString();
            fragment.new SharePdfTask(groupName, "PDF", "", userEmail, "gmail").execute();
            dialog.dismiss();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.email_valid), 0).show();
        }
    }
}
