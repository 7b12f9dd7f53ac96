package com.selredex.camscanner.docreader.activities

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * Masks the confirm field again; the cursor is placed at the end of its text, as in the show
 * variant.
 */
class HideConfirmPasswordClickListener : View.OnClickListener {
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
            showIcon!!.setVisibility(View.VISIBLE)
            hideIcon!!.setVisibility(View.GONE)
            channel!!.transformationMethod = PasswordTransformationMethod()
            channel.setSelection(channel.text.length)
        } catch (ignored: Exception) {
        }
    }
}
