/*
 * Handles a click in a document dialog. It either starts a PDF job using the name typed into the
 * dialog's text field or opens the password dialog, and then dismisses the dialog. The path
 * depends on whether the label's text equals a particular string resource, and on the named flag
 * given at construction.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class GroupDocumentDialogClickListener implements View.OnClickListener {
    public final GroupDocumentActivity activity;

    public final TextView textView;

    public final boolean named;

    public final String name;
    public final EditText nameInput;
    public final Dialog dialog;

    public GroupDocumentDialogClickListener(final GroupDocumentActivity activity,
                                            final TextView textView, final boolean named,
                                            final String name, final EditText nameInput,
                                            final Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.named = named;
        this.name = name;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // The branch is chosen by comparing displayed text, so changing that label or that string
        // resource changes which action runs.
        if (this.textView.getText().toString().equals(this.activity.getString(2131887103))) {
            if (this.named) {
                final String name = this.nameInput.getText().toString();
                // Passes the name stored at construction first and the freshly typed name second.
                this.activity.new ExportPdfTask(this.name, name).execute(new String[0]);
            } else {
                this.activity.new CreatePdfFromBitmapsTask("PDF", "", this.nameInput.getText().toString()).execute(new String[0]);
            }
            this.dialog.dismiss();
        } else {
            final GroupDocumentActivity activity = this.activity;
            final String string = activity.getString(2131887099);
            final String name2 = this.nameInput.getText().toString();
            // The typed name is passed on to the password dialog, and this dialog is closed only
            // after that request is made.
            activity.showPasswordDialog("", string, name2, false);
            this.dialog.dismiss();
        }
    }
}
