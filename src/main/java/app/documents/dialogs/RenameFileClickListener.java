/*
 * OK button of the rename-file dialog. It checks the name, forces a .pdf ending and renames the
 * file inside its own directory, then reloads the list on success. A failed rename closes the
 * dialog; an existing target or an exception leaves it open.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.R;

public final class RenameFileClickListener implements View.OnClickListener {
    public final DocumentListFragment host;
    public final EditText nameEditText;
    public final java.io.File file;
    public final Dialog dialog;

    public RenameFileClickListener(DocumentListFragment host, EditText nameEditText, java.io.File file, Dialog dialog) {
        this.host = host;
        this.nameEditText = nameEditText;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        java.io.File file2 = file;
        EditText fileName = nameEditText;
        DocumentListFragment fragment = host;
        // Same rule as for group names: empty text or a leading digit is refused with a toast.
        if (fileName.getText().toString().equals("") || Character.isDigit(fileName.getText().toString().charAt(0))) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.err_img_group_name), 0).show();
        } else {
            String newFileName = fileName.getText().toString().trim();
            try {
                // The directory is the text before the last slash; a path with no slash makes
                // substring throw, which lands in the catch below.
                String filePath = file2.getPath().substring(0, file2.getPath().lastIndexOf("/"));
                // endsWith is case-sensitive: "report" becomes "report.pdf", "report.pdf" is kept,
                // and "report.PDF" becomes "report.PDF.pdf".
                if (!newFileName.endsWith(".pdf")) {
                    newFileName = newFileName.concat(".pdf");
                }

                java.io.File newFile = new java.io.File(filePath, newFileName);
                if (newFile.exists()) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.file_available), 0).show();
                    return;
                } else if (!file2.renameTo(newFile)) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.file_err), 0).show();
                } else {
                    DocumentListFragment.refreshNeeded = true;
                    fragment.loadDocuments();
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.file_rename), 0).show();
                }

                dialog.dismiss();
            } catch (Exception exception) {
                // The exception message is appended to the error string, and the dialog stays
                // open.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.file_rename_err) + exception.getMessage(), 0).show();
            }
        }
    }
}
