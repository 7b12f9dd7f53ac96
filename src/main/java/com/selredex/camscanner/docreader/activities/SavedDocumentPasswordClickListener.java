/*
 * Checks a password typed twice in a dialog. When both entries are filled and equal, it exports
 * AppSettings.currentBitmap as a one-item list through the activity's ShareDocumentTask with that
 * password, then closes the dialog. On a validation error only a toast appears, and the dialog
 * stays open for another try.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import app.norralix.AppSettings;

public final class SavedDocumentPasswordClickListener implements View.OnClickListener
{
    public final SavedDocumentPreviewActivity activity;
    public final EditText firstInput;
    public final Dialog dialog;
    public final EditText secondInput;
    
    public SavedDocumentPasswordClickListener(final SavedDocumentPreviewActivity activity, final EditText firstInput, final EditText secondInput, final Dialog dialog) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        // Only a truly empty field counts as blank, so a password made of spaces passes this
        // check.
        if (this.firstInput.getText().toString().equals("") || this.secondInput.getText().toString().equals("")) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(2131887039), 0).show();
        }
        else if (!this.firstInput.getText().toString().equals(this.secondInput.getText().toString())) {
            // For example, entries abc and abd reach this branch. Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(2131887269), 1).show();
            
        }
        else {
            final ArrayList docs = new ArrayList<>();
            docs.add(AppSettings.currentBitmap);
            this.activity.new ShareDocumentTask(docs, this.activity.getString(2131886971), this.firstInput.getText().toString()).execute(new String[0]);
            this.dialog.dismiss();
        }
    }
}
