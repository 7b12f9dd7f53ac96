/*
 * Masks the confirm password field again when its hide icon is tapped: the show icon becomes
 * visible, the hide icon is removed, and a new PasswordTransformationMethod is set on the field;
 * ShowConfirmPasswordClickListener does the reverse swap. If a view is null, !! throws and the
 * catch ignores it, so the state is left as far as it got.
 */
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
            showIcon!!.setVisibility(View.VISIBLE)
            hideIcon!!.setVisibility(View.GONE)
            field!!.transformationMethod = PasswordTransformationMethod()
            field.setSelection(field.text.length)
        } catch (ignored: Exception) {
        }
    }
}
