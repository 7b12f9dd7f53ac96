/*
 * Shows a short toast with a fixed string resource, using the activity held by the export task as
 * its context.
 */
package com.selredex.camscanner.docreader.activities;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class GroupDocumentToastRunnable implements Runnable
{
    public final GroupDocumentActivity.ExportPdfTask task;
    
    public GroupDocumentToastRunnable(final GroupDocumentActivity.ExportPdfTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        final AppCompatActivity activity = this.task.activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getResources().getString(2131886907), 0).show();
    }
}
