/*
 * Masks the first password field when its hide icon is tapped and brings back the show icon in its
 * place; ShowPasswordClickListener undoes this. The cursor is then put at the end of the text.
 */
package com.selredex.camscanner.docreader.activities

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

class HidePasswordClickListener : View.OnClickListener {
    private var showIcon: ImageView? = null
    private var hideIcon: ImageView? = null
    private var passwordField: EditText? = null
    constructor(pdfBitmaps: ImageView?, docItemSelected: ImageView?, bitmaps: EditText?) {
        showIcon = pdfBitmaps
        hideIcon = docItemSelected
        passwordField = bitmaps
    }
    public override fun onClick(view: View) {
        val bitmaps = passwordField
        // Any exception, such as a null view hitting !!, is caught and ignored, leaving the icons
        // and field as far as they got.
        try {
            showIcon!!.setVisibility(View.VISIBLE)
            hideIcon!!.setVisibility(View.GONE)
            bitmaps!!.transformationMethod = PasswordTransformationMethod()
            bitmaps.setSelection(bitmaps.text.length)
        } catch (ignored: Exception) {
        }
    }
}
