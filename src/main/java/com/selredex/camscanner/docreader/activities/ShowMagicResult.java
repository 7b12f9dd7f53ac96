/*
 * Runs on the UI thread after MagicColorTask: it shows magicBitmap in photoView and dismisses the
 * progress dialog opened by showProgress.
 */
package com.selredex.camscanner.docreader.activities;

public final class ShowMagicResult implements Runnable {
	public final MagicColorTask task;

	public ShowMagicResult(MagicColorTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MagicColorTask t = task;
		t.activity.binding.photoView.setImageBitmap(t.activity.magicBitmap);
		t.activity.hideProgress();
	}
}
