/*
 * Closes the delete confirmation dialog without deleting anything; ShowDeleteDialogClickListener
 * attaches it to that dialog's cancel icon.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.view.View

class DeleteCancelClickListener : View.OnClickListener {
    private var dialog: Dialog? = null
    constructor(dialog: Dialog?) {
        this.dialog = dialog
    }
    public override fun onClick(view: View) {
        dialog!!.dismiss()
    }
}
