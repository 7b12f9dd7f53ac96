package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeTextBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** Plain text (also the clipboard tile, whose text arrives as the default text). */
class CreateQrCodeTextFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeTextBinding? = null

    override val barcodeSchema = BarcodeSchema.OTHER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeTextBinding.inflate(inflater, container, false)
        binding = b
        // The clipboard text arrives as defaultText. Null leaves the field empty.
        b.editText.setText(defaultText ?: "")
        watch(b.editText)
        return b.root
    }

    /** The text as typed, untrimmed: spaces are part of the code. */
    override fun getBarcodeText(): String = binding?.editText?.text?.toString() ?: ""
}
