/*
 * Builds an SMSTO code from phone and message fields, read from the view each time.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeSmsBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** SMSTO:number:message; the number is required. */
class CreateQrCodeSmsFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeSmsBinding? = null

    override val barcodeSchema = BarcodeSchema.SMS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeSmsBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextPhone, b.editTextMessage)
        return b.root
    }

    /**
     * Only the phone number must be non-empty; the message may be blank.
     */
    override fun isValid(): Boolean = binding?.editTextPhone?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        // Number 123 and message hi give SMSTO:123:hi. An empty message leaves SMSTO:123: with the
        // trailing colon.
        return "SMSTO:" + b.editTextPhone.value() + ":" + b.editTextMessage.value()
    }
}
