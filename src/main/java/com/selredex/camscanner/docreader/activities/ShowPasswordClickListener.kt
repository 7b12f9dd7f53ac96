/*
 * Shows the first password field's text as plain characters through
 * HideReturnsTransformationMethod when the show icon is tapped, and swaps in the hide icon;
 * HidePasswordClickListener reverses this.
 */
package com.selredex.camscanner.docreader.activities

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

class ShowPasswordClickListener : View.OnClickListener {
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
        try {
            showIcon!!.setVisibility(View.GONE)
            hideIcon!!.setVisibility(View.VISIBLE)
            bitmaps!!.transformationMethod = HideReturnsTransformationMethod()
            // After the swap the cursor is placed at the end, so typing continues after the
            // revealed text.
            bitmaps.setSelection(bitmaps.text.length)
        } catch (ignored: Exception) {
        }
    }
}
