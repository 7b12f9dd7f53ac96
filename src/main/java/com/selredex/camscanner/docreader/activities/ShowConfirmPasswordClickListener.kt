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
    private var confirmField: EditText? = null
    private var passwordField: EditText? = null
    constructor(showIcon: ImageView?, hideIcon: ImageView?, confirmField: EditText?, passwordField: EditText?) {
        this.showIcon = showIcon
        this.hideIcon = hideIcon
        this.confirmField = confirmField
        this.passwordField = passwordField
    }
    public override fun onClick(view: View) {
        val field = confirmField
        try {
            showIcon!!.setVisibility(View.GONE)
            hideIcon!!.setVisibility(View.VISIBLE)
            field!!.transformationMethod = HideReturnsTransformationMethod()
            // Places the cursor at the end of the confirm field's text.
            field.setSelection(field.text.length)
        } catch (ignored: Exception) {
        }
    }
}
