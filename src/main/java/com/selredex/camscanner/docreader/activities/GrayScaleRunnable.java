/*
 * Makes a grayscale copy of the activity's original bitmap and stores it in magicBitmap. Then, on
 * the UI thread, it shows that bitmap in the filter image view and hides the progress indicator.
 * When memory runs out, the original bitmap is shown instead.
 */
package com.selredex.camscanner.docreader.activities;

import com.scanlibrary.ScanActivity;

public final class GrayScaleRunnable implements Runnable
{
    public final BelleNorActivity activity;
    
    public GrayScaleRunnable(final BelleNorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try {
            this.activity.magicBitmap = ScanActivity.getGrayBitmap(this.activity.originalBitmap);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    GrayScaleRunnable.this.activity.binding.filterImageView.setImageBitmap(GrayScaleRunnable.this.activity.magicBitmap = GrayScaleRunnable.this.activity.originalBitmap);
                    outOfMemoryError.printStackTrace();
                    GrayScaleRunnable.this.activity.hideProgress();
                }
            });
        }
        // Runs whether or not the conversion failed. UI-thread tasks run in posting order, so
        // after a failure this displays the original bitmap stored by the fallback.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                GrayScaleRunnable.this.activity.binding.filterImageView.setImageBitmap(GrayScaleRunnable.this.activity.magicBitmap);
                GrayScaleRunnable.this.activity.hideProgress();
            }
        });
    }
}
