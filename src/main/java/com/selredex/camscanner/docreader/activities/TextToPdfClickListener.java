/*
 * Opens a source-choice dialog when clicked. The camera option starts
 * CameraPicturePreviewActivity, and the gallery option calls the activity's showGallery.
 */
package com.selredex.camscanner.docreader.activities;

import android.content.Intent;
import android.view.View;

import dialogs.DialogHolder;
import dialogs.SourcePickListener;

public final class TextToPdfClickListener implements View.OnClickListener
{
    public final TextToPDFActivity activity;
    
    public TextToPdfClickListener(final TextToPDFActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // DialogHolder builds the dialog and it is shown at once. A fresh dialog and listener are
        // created on each click.
        new DialogHolder(this.activity, new SourcePickListener() {
            @Override
            public final void onCamera() {
                TextToPdfClickListener.this.activity.startActivity(new Intent(TextToPdfClickListener.this.activity, CameraPicturePreviewActivity.class));
            }
            
            @Override
            public final void onGallery() {
                TextToPdfClickListener.this.activity.showGallery();
            }
        }).dialog.show();
    }
}
