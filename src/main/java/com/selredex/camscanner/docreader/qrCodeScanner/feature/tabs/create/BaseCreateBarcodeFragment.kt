package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/**
 * A form of the create screen. It turns what the user typed into the schema's text
 * ([getBarcodeText]) and says whether its required fields are filled ([isValid]); the screen
 * refuses to create a code while they are not.
 */
abstract class BaseCreateBarcodeFragment : Fragment() {

    abstract val barcodeSchema: BarcodeSchema

    abstract fun getBarcodeText(): String

    /**
     * By default any non-empty text is valid. Forms with several required fields override this.
     */
    open fun isValid(): Boolean = getBarcodeText().isNotEmpty()

    /** The form may open filled (clipboard text): the create button follows at once. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? CreateBarcodeActivity)?.updateCreateButton()
    }

    /** Text handed in by the create tab (clipboard text), or null. */
    protected val defaultText: String?
        get() = arguments?.getString(CreateBarcodeActivity.DEFAULT_TEXT_KEY)

    /** Re-checks the create button each time one of [fields] changes. */
    protected fun watch(vararg fields: EditText) {
        // One watcher is shared by all the fields, and only afterTextChanged acts.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                (activity as? CreateBarcodeActivity)?.updateCreateButton()
            }
        }
        fields.forEach { it.addTextChangedListener(watcher) }
    }

    /**
     * The text is trimmed and is never null, so a field holding only spaces counts as empty.
     */
    protected fun EditText.value(): String = text?.toString()?.trim() ?: ""
}
