/*
 * Builds an MMSTO code from phone, subject and message fields, read from the view each time the
 * text is needed.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeMmsBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** MMSTO:number:subject:message; the number is required. */
class CreateQrCodeMmsFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeMmsBinding? = null

    override val barcodeSchema = BarcodeSchema.MMS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeMmsBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextPhone, b.editTextSubject, b.editTextMessage)
        return b.root
    }

    /**
     * Only the phone number is required.
     */
    override fun isValid(): Boolean = binding?.editTextPhone?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        // Empty parts keep their colons: number 123, no subject and message hi give MMSTO:123::hi.
        return "MMSTO:" + b.editTextPhone.value() + ":" + b.editTextSubject.value() + ":" + b.editTextMessage.value()
    }
}
