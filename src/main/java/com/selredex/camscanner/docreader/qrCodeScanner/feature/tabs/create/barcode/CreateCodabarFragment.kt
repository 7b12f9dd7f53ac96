/*
 * Collects Codabar content from one text field and hands it to the create screen through
 * BaseCreateBarcodeFragment. The field starts filled with defaultText and is passed to watch.
 * getBarcodeText supplies the final text each time it is asked.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateCodabarBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** Codabar content: digits and - $ : / . + (start and stop letters A-D are optional). */
class CreateCodabarFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateCodabarBinding? = null

    override val barcodeSchema = BarcodeSchema.OTHER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateCodabarBinding.inflate(inflater, container, false)
        binding = b
        b.editText.setText(defaultText ?: "")
        watch(b.editText)
        return b.root
    }

    /**
     * Upper-cases the whole value, so typed start and stop letters a-d become A-D. With no view
     * yet it returns an empty string.
     */
    override fun getBarcodeText(): String = binding?.editText?.value()?.uppercase() ?: ""
}
