package com.selredex.camscanner.docreader.activities

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * Shows the confirm field's text in plain form; the cursor is placed at the end of its text.
 */
class ShowConfirmPasswordClickListener : View.OnClickListener {
    private var showIcon: ImageView? = null
    private var hideIcon: ImageView? = null
    private var passwordField: EditText? = null
    private var confirmField: EditText? = null
    constructor(pdfBitmaps: ImageView?, docItemSelected: ImageView?, channel: EditText?, bitmaps: EditText?) {
        showIcon = pdfBitmaps
        hideIcon = docItemSelected
        passwordField = channel
        confirmField = bitmaps
    }
    public override fun onClick(view: View) {
        val channel = passwordField
        try {
            showIcon!!.setVisibility(View.GONE)
            hideIcon!!.setVisibility(View.VISIBLE)
            channel!!.transformationMethod = HideReturnsTransformationMethod()
            // Places the cursor at the end of the confirm field's text.
            channel.setSelection(channel.text.length)
        } catch (ignored: Exception) {
        }
    }
}
