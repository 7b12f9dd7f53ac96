/*
 * Dismisses the dialog it was built with when its view is tapped; handleBackPressed attaches it to
 * the dialog's close icon.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
	public final Dialog dialog;

	public DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
