/*
 * Closes the export choice dialog from its cancel icon without starting any export or share.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.view.View

class DismissShareClickListener : View.OnClickListener {
    private var dialog: Dialog? = null
    constructor(dialog: Dialog?) {
        this.dialog = dialog
    }
    public override fun onClick(view: View) {
        dialog!!.dismiss()
    }
}
