/*
 * Starts ShareExportedFileTask with actionType "PDF", so an unprotected PDF named after the group
 * is written and then shared through the chooser, and closes the export choice dialog. Inside the
 * task, kind is compared with the allDocuments string to choose every page of the group or only
 * the selected page.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.view.View
import com.selredex.camscanner.docreader.R

class ExportPdfClickListener : View.OnClickListener {
    private var dialog: Dialog? = null
    private var activity: GroupDocumentActivity?
    private var kind: String? = null
    constructor(dialog: Dialog?, activity: GroupDocumentActivity?, kind: String?) {
        this.dialog = dialog
        this.activity = activity
        this.kind = kind
    }
    public override fun onClick(view: View) {
        val exportFileName = activity!!.getString(R.string.Device)
        activity!!.ShareExportedFileTask("PDF", "", "", kind!!, exportFileName).execute(
            *arrayOfNulls<String>(
                0
            )
        )
        dialog!!.dismiss()
    }
}
