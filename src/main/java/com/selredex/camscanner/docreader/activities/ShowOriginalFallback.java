/*
 * Runs on the UI thread when the magic-colour filter runs out of memory: it resets magicBitmap to
 * the original page, shows it, logs the error and dismisses the progress dialog.
 */
package com.selredex.camscanner.docreader.activities;

public final class ShowOriginalFallback implements Runnable {
	public final MagicColorTask task;
	public final OutOfMemoryError error;

	public ShowOriginalFallback(MagicColorTask task, OutOfMemoryError error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		MagicColorTask t = task;
		t.activity.magicBitmap = t.activity.originalBitmap;
		t.activity.binding.photoView.setImageBitmap(t.activity.magicBitmap);
		error.printStackTrace();
		t.activity.hideProgress();
	}
}
