/*
 * Runs on the UI thread with the text blocks found in one bitmap, writes their joined text into
 * the activity's primaryText and then dismisses the progress dialog.
 */
package com.selredex.camscanner.docreader.activities;

import android.util.SparseArray;

import com.google.android.gms.vision.text.TextBlock;

public final class ShowTextResultRunnable implements Runnable {
    public final SparseArray blocks;
    public final RecognizeTextRunnable runnable;

    public ShowTextResultRunnable(RecognizeTextRunnable runnable, SparseArray blocks) {
        this.runnable = runnable;
        this.blocks = blocks;
    }


    @Override
    public final void run() {
        // An empty result shows the placeholder instead of a blank field.
        if (blocks.size() != 0) {
            StringBuilder sb = new StringBuilder();
            // Blocks are read by index with valueAt, in key order, and each is followed by a
            // space, so blocks "A" and "B" give "A B ".
            for (int i = 0; i < blocks.size(); i++) {
                sb.append(((TextBlock) blocks.valueAt(i)).getValue());
                sb.append(" ");
            }
            runnable.activity.binding.primaryText.setText(sb.toString());
        } else {
            runnable.activity.binding.primaryText.setText("No Text Found...");
        }
        // The dialog is dismissed on both paths, after the text has been set.
        runnable.activity.progressDialog.dismiss();
    }
}
