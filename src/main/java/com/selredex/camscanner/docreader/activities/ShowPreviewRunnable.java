/*
 * Makes the activity's preview layout visible. The change is posted to the UI thread, so the
 * runnable can be run from any thread.
 */
package com.selredex.camscanner.docreader.activities;

import android.view.View;

public final class ShowPreviewRunnable implements Runnable
{
    public final BelleNorActivity activity;
    
    public ShowPreviewRunnable(final BelleNorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ShowPreviewRunnable.this.activity.binding.previewLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
