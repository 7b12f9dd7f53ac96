/*
 * Closes the dialog passed to the constructor each time the view it is attached to is clicked.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
