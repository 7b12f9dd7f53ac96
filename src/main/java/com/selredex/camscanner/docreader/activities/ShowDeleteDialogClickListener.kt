/*
 * Opens the delete confirmation for one page when the action sheet's delete row is tapped, then
 * closes that sheet. It keeps the activity and the page index as public fields, which
 * DeleteConfirmClickListener reads when the user confirms.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selredex.camscanner.docreader.R

class ShowDeleteDialogClickListener : View.OnClickListener {
    var activity: GroupDocumentActivity? = null
    var index = 0
    var sheet: BottomSheetDialog? = null
    constructor(activity: GroupDocumentActivity?, index: Int, sheet: BottomSheetDialog?) {
        this.activity = activity
        this.index = index
        this.sheet = sheet
    }
    public override fun onClick(view: View) {
        val deleteOptionsDialog = Dialog(activity!!, R.style.FullScreenDialogStyle)
        deleteOptionsDialog.requestWindowFeature(1)
        deleteOptionsDialog.setContentView(R.layout.delete_options)
        deleteOptionsDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        deleteOptionsDialog.getWindow()!!.setLayout(-1, -2)
        deleteOptionsDialog.setCanceledOnTouchOutside(false)
        deleteOptionsDialog.setCancelable(false)
        val deleteConfirm = deleteOptionsDialog
            .findViewById<TextView>(R.id.dontSave)!!
        // Passes itself so the confirm listener reads activity and index from it instead of from
        // copies.
        deleteConfirm.setOnClickListener(DeleteConfirmClickListener(this, deleteOptionsDialog))
        val cancelDelete = deleteOptionsDialog
            .findViewById<ImageView>(R.id.cancel)!!
        cancelDelete.setOnClickListener(DeleteCancelClickListener(deleteOptionsDialog))
        deleteOptionsDialog.show()
        // The sheet closes after the dialog is shown, so only the confirmation stays on screen.
        sheet!!.dismiss()
    }
}
