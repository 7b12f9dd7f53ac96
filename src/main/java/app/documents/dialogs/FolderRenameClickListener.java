/*
 * OK button of the rename-group dialog. It validates the typed name, renames the group's table
 * through the fragment's database helper, closes the dialog and reloads the document list.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.R;

public final class FolderRenameClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final EditText nameEditText;
    public final String folderPath;
    public final Dialog dialog;

    public FolderRenameClickListener(FilesFragment fragment, Dialog dialog, EditText nameEditText, String folderPath) {
        this.fragment = fragment;
        this.nameEditText = nameEditText;
        this.folderPath = folderPath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty text, or text that starts with a digit, is refused, and the dialog stays open. The
        // checks see the raw text but the stored name is trimmed, so " Receipts " is saved as
        // "Receipts".
        if (nameEditText.getText().toString().equals("") || Character.isDigit(nameEditText.getText().toString().charAt(0))) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.err_img_group_name), 0).show();
        } else {
            fragment.databaseHelper.renameTable(fragment.getActivity(), folderPath, nameEditText.getText().toString().trim());
            dialog.dismiss();
            fragment.new LoadDocumentsTask().execute();
        }
    }
}
