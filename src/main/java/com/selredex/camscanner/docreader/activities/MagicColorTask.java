/*
 * Runs off the UI thread to build the magic-colour version of originalBitmap into magicBitmap,
 * then posts ShowMagicResult to show it and hide progress.
 */
package com.selredex.camscanner.docreader.activities;

import com.scanlibrary.ScanActivity;

public final class MagicColorTask implements Runnable {
	public final BelleNorActivity activity;

	public MagicColorTask(BelleNorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		BelleNorActivity activity = this.activity;
		try {
			activity.magicBitmap = ScanActivity.getMagicColorBitmap(activity.originalBitmap);
		} catch (OutOfMemoryError e) {
			// On out-of-memory the fallback shows the original, and ShowMagicResult still runs
			// afterwards.
			activity.runOnUiThread(new ShowOriginalFallback(this, e));
		}

		activity.runOnUiThread(new ShowMagicResult(this));
	}
}
