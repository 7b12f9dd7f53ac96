/*
 * Deletes the page picked in the action sheet once the user confirms, using the activity and index
 * held by ShowDeleteDialogClickListener, then closes the confirmation dialog.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.view.View

class DeleteConfirmClickListener : View.OnClickListener {
    private var parent: ShowDeleteDialogClickListener
    private var dialog: Dialog? = null
    constructor(parent: ShowDeleteDialogClickListener, dialog: Dialog?) {
        this.parent = parent
        this.dialog = dialog
    }
    public override fun onClick(view: View) {
        val activity: GroupDocumentActivity? = parent.activity
        val index = parent.index
        // The list ends with a placeholder item, so a size of 2 means only one document is left
        if (index == 0 && GroupDocumentActivity.groupDocuments
                .size == 2
        ) {
            // Deleting the only real page removes the whole group table and closes the group
            // screen, since nothing would be left to show.
            activity!!.database!!
                .deleteTable(GroupDocumentActivity.currentGroupName)
            activity.finish()
        } else {
            activity!!.database!!.deleteImage(
                GroupDocumentActivity.currentGroupName,
                GroupDocumentActivity.groupDocuments[index].name
            )
            // Deleting the first of several pages moves the group's first image to the next page:
            // with [A, B, placeholder] and index 0, B's path is stored.
            if (index == 0) {
                activity.database!!.setFirstImage(
                    GroupDocumentActivity.currentGroupName,
                    GroupDocumentActivity.groupDocuments[index + 1].path
                )
            }
            // Reloading rebuilds groupDocuments and the grid from the database after the row is
            // gone.
            activity.LoadGroupDocumentsTask().execute(*arrayOfNulls<String>(0))
        }
        dialog!!.dismiss()
    }
}
