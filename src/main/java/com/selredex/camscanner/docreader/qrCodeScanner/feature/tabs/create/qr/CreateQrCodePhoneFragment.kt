/*
 * Builds a PHONE-schema tel: code from one watched field.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodePhoneBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** A phone number as a tel: URI. */
class CreateQrCodePhoneFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodePhoneBinding? = null

    override val barcodeSchema = BarcodeSchema.PHONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodePhoneBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editText)
        return b.root
    }

    /**
     * False exactly when getBarcodeText would return an empty string.
     */
    override fun isValid(): Boolean = binding?.editText?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val phone = binding?.editText?.value() ?: ""
        // An empty field gives an empty string rather than a bare tel:, while 555 becomes tel:555.
        return if (phone.isEmpty()) "" else "tel:$phone"
    }
}
