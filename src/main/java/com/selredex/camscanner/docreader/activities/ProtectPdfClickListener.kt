/*
 * Opens the password dialog with the FreePDF string as actionType and createNamedPdf false, which
 * sends its OK button to ShareExportedFileTask with the entered password; kind carries through as
 * the document name. The export choice dialog closes right after.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.view.View
import com.selredex.camscanner.docreader.R

class ProtectPdfClickListener : View.OnClickListener {
    private var dialog: Dialog? = null
    private var activity: GroupDocumentActivity?
    private var kind: String? = null
    constructor(dialog: Dialog?, activity: GroupDocumentActivity?, kind: String?) {
        this.dialog = dialog
        this.activity = activity
        this.kind = kind
    }
    public override fun onClick(view: View) {
        val freePdfMessage = activity!!.getString(R.string.FreePDF)
        activity!!.showPasswordDialog(kind!!, freePdfMessage, "", false)
        dialog!!.dismiss()
    }
}
