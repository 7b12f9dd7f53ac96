/*
 * Closes the dialog it was given; the group delete dialog in onMenuItemClick uses it for cancel,
 * so the group stays intact.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.view.View

class DismissItemDialogClickListener : View.OnClickListener {
    private var dialog: Dialog? = null
    constructor(dialog: Dialog?) {
        this.dialog = dialog
    }
    public override fun onClick(view: View) {
        dialog!!.dismiss()
    }
}
