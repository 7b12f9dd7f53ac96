/*
 * Wraps AppSettings.currentBitmap in a one-item list and starts the activity's ShareDocumentTask
 * with type PDF and an empty third argument. It then closes the dialog.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.norralix.AppSettings;

public final class SavedDocumentPdfClickListener implements View.OnClickListener
{
    public final SavedDocumentPreviewActivity activity;
    public final Dialog dialog;
    
    public SavedDocumentPdfClickListener(final SavedDocumentPreviewActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        final ArrayList docs = new ArrayList<>();
        docs.add(AppSettings.currentBitmap);
        // The third argument, which the password listener fills with the typed password, is empty
        // here.
        this.activity.new ShareDocumentTask(docs, "PDF", "").execute(new String[0]);
        this.dialog.dismiss();
    }
}
