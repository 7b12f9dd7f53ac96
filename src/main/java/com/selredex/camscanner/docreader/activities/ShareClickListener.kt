/*
 * Shares pages as images through the system chooser and then closes the export choice dialog. When
 * kind equals the allDocuments string it loads every page of the current group from the database
 * and sends their URIs together; otherwise it sends the one file at the activity's selectedPath.
 * Both paths set shouldRefresh to false, so coming back from the chooser does not reload the list.
 */
package com.selredex.camscanner.docreader.activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.selredex.camscanner.docreader.ActivityBase
import com.selredex.camscanner.docreader.R
import helpers.ActivityHelper

class ShareClickListener : View.OnClickListener {
    private var dialog: Dialog? = null
    private var activity: GroupDocumentActivity?
    private var kind: String? = null
    constructor(dialog: Dialog?, activity: GroupDocumentActivity?, kind: String?) {
        this.dialog = dialog
        this.activity = activity
        this.kind = kind
    }
    public override fun onClick(view: View) {
        val allDocuments = activity!!.getString(R.string.allDocuments)
        if (kind == allDocuments) {
            // Reads the database rather than groupDocuments, so the placeholder item is never
            // shared; an empty group only shows a toast.
            val groupImages = activity!!.database!!
                .loadImages(GroupDocumentActivity.currentGroupName!!.replace(" ", ""))
            if (groupImages.size > 0) {
                val multiUris = ArrayList<Uri?>()
                for (item in groupImages) {
                    multiUris.add(ActivityBase.getFileUri(activity!!, item.path))
                }
                activity!!.shouldRefresh = false
                val shareIntent = Intent()
                // ACTION_SEND_MULTIPLE with a list extra carries all URIs in one intent, and the
                // read grant lets the target open them.
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                shareIntent.type = "image/*"
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, multiUris)
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, GroupDocumentActivity.currentGroupName)
                ActivityHelper.beforeExternalIntent()
                activity!!.startActivity(Intent.createChooser(shareIntent, null as CharSequence?))
            } else {
                Toast.makeText(
                    activity,
                    activity!!.getResources().getString(R.string.noDocumentFound),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            activity!!.shouldRefresh = false
            // selectedPath was set when the page's action sheet opened; !! throws if no sheet has
            // been opened yet.
            val photoUri = ActivityBase.getFileUri(
                activity!!,
                activity!!
                    .selectedPath!!
            )
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, GroupDocumentActivity.currentGroupName)
            ActivityHelper.beforeExternalIntent()
            activity!!.startActivity(Intent.createChooser(shareIntent, null as CharSequence?))
        }
        dialog!!.dismiss()
    }
}
