/*
 * Makes a black-and-white copy of the activity's original bitmap and stores it in the activity's
 * magicBitmap. Then, on the UI thread, it shows that bitmap in the filter image view and hides the
 * progress indicator. If the conversion runs out of memory, the original bitmap is used instead.
 */
package com.selredex.camscanner.docreader.activities;

import com.scanlibrary.ScanActivity;

public final class BlackWhiteScaleRunnable implements Runnable
{
    public final BelleNorActivity activity;
    
    public BlackWhiteScaleRunnable(final BelleNorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try {
            this.activity.magicBitmap = ScanActivity.getBWBitmap(this.activity.originalBitmap);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    BlackWhiteScaleRunnable.this.activity.binding.filterImageView.setImageBitmap(BlackWhiteScaleRunnable.this.activity.magicBitmap = BlackWhiteScaleRunnable.this.activity.originalBitmap);
                    outOfMemoryError.printStackTrace();
                    BlackWhiteScaleRunnable.this.activity.hideProgress();
                }
            });
        }
        // Posted in both outcomes. After a failure it runs after the fallback posted above, so
        // magicBitmap already holds the original bitmap when it is shown.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BlackWhiteScaleRunnable.this.activity.binding.filterImageView.setImageBitmap(BlackWhiteScaleRunnable.this.activity.magicBitmap);
                BlackWhiteScaleRunnable.this.activity.hideProgress();
            }
        });
    }
}
