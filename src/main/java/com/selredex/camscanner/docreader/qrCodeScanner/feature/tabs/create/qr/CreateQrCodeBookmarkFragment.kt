/*
 * Builds a MEBKM bookmark code from a title field and an address field, both handed to watch.
 * isValid and getBarcodeText read the fields directly each time they are called.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeBookmarkBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** MEBKM:TITLE:title;URL:address;; — the address is required. */
class CreateQrCodeBookmarkFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeBookmarkBinding? = null

    override val barcodeSchema = BarcodeSchema.BOOKMARK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeBookmarkBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextTitle, b.editTextUrl)
        return b.root
    }

    /**
     * Only the address must be non-empty. An empty title still gives TITLE: with nothing after it.
     */
    override fun isValid(): Boolean = binding?.editTextUrl?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        return "MEBKM:TITLE:" + b.editTextTitle.value() + ";URL:" + b.editTextUrl.value() + ";;"
    }
}
