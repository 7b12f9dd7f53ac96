/*
 * Builds a URL-schema code from one text field, prefilled with defaultText, and returns the
 * field's value unchanged.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeUrlBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** A web address, as typed. */
class CreateQrCodeUrlFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeUrlBinding? = null

    override val barcodeSchema = BarcodeSchema.URL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeUrlBinding.inflate(inflater, container, false)
        binding = b
        b.editText.setText(defaultText ?: "")
        watch(b.editText)
        return b.root
    }

    /**
     * No scheme is added, so example.com stays example.com. With no view the text is empty.
     */
    override fun getBarcodeText(): String = binding?.editText?.value() ?: ""
}
