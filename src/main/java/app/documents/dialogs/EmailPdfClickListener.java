/*
 * Send button of the email dialog. It checks the typed address, then shares the document's PDF
 * through a system chooser, with the address prefilled, the document name as subject and read
 * permission granted on the file URI. Empty or malformed input only shows a toast and leaves the
 * dialog open.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import app.editor.DocumentItem;
import helpers.ActivityHelper;

public final class EmailPdfClickListener implements View.OnClickListener {
    public final DocumentListFragment host;
    public final EditText emailEditText;
    public final DocumentItem document;
    public final Dialog dialog;

    public EmailPdfClickListener(DocumentListFragment host, EditText emailEditText, DocumentItem document, Dialog dialog) {
        this.host = host;
        this.emailEditText = emailEditText;
        this.document = document;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String emailAddress = emailEditText.getText().toString().toString();
        if (emailAddress.equals("")) {
            Toast.makeText(host.getContext(), host.getString(R.string.email_empty), 0).show();
        } else if (emailAddress.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")) {
            String filePath = document.path;

            Uri uri = ActivityBase.getFileUri(host.getActivity(), filePath);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, document.name);
            String[] emailArray = new String[]{emailAddress};
            shareIntent.putExtra(Intent.EXTRA_EMAIL, emailArray);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooserIntent = Intent.createChooser(shareIntent, null);
            ActivityHelper.logShare();
            host.startActivity(chooserIntent);
            dialog.dismiss();
        } else {
            Toast.makeText(host.getContext(), host.getString(R.string.email_valid), 0).show();
        }
    }
}
