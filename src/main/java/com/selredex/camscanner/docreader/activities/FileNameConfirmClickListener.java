package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.R;

/**
 * OK in the PDF file-name dialog: the whole group (allDocuments) is exported by ExportPdfTask, a
 * single page (the bitmap of the page last opened in the item sheet) by CreatePdfFromBitmapsTask.
 */
public final class FileNameConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText nameInput;
    public final GroupDocumentActivity activity;
    public final String groupDocumentName;

    public FileNameConfirmClickListener(Dialog dialog, EditText nameInput, GroupDocumentActivity activity, String groupDocumentName) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.activity = activity;
        this.groupDocumentName = groupDocumentName;
    }

    @Override
    public void onClick(View view) {
        // Trimmed, so a name made only of spaces counts as empty; the early return keeps the
        // dialog open for another try.
        String fileName = nameInput.getText().toString().trim();
        if (fileName.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.empty_document_name), 0).show();
            return;
        }
        // The whole group is recognised only by its name equalling the allDocuments string, so
        // both sides must use that same resource.
        if (groupDocumentName.equals(activity.getString(R.string.allDocuments))) {
            activity.new ExportPdfTask(GroupDocumentActivity.currentGroupName, fileName).execute();
        } else {
            activity.new CreatePdfFromBitmapsTask("PDF", "", fileName).execute();
        }
        // Reached only once a task has been started.
        dialog.dismiss();
    }
}
