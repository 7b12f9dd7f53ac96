/*
 * Runs text recognition off the UI thread for one bitmap and hands the result back to the activity
 * that started it. If the recognizer cannot be built or is not operational, the method returns
 * without posting anything. Otherwise it posts the detected blocks to the UI thread in a
 * ShowTextResultRunnable.
 */
package com.selredex.camscanner.docreader.activities;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

public final class RecognizeTextRunnable implements Runnable {
    /**
     * Kept so the result runnable can reach the activity's binding and dialog.
     */
    public final ImageToTextActivity activity;
    public final Bitmap bitmap;

    public RecognizeTextRunnable(ImageToTextActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }


    @Override
    public final void run() {
        TextRecognizer recognizer;
        try {
            // Built with the application context rather than the activity.
            recognizer = new TextRecognizer.Builder(activity.getApplicationContext()).build();
            if (!recognizer.isOperational()) {
                // Nothing is posted in this case, so the activity's text and dialog are left as
                // they are.
                Log.e("ImageToTextActivity", "Detector dependencies not loaded yet");
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        Bitmap frameBitmap = bitmap;
        // A null bitmap skips detection, and nothing is posted to the activity.
        if (frameBitmap != null) {
            try {
                SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(frameBitmap).build());
                // Views may only be changed on the UI thread, so the result goes through
                // runOnUiThread.
                activity.runOnUiThread(new ShowTextResultRunnable(this, blocks));
            } catch (Exception ignored) {
            }
        }
    }
}
