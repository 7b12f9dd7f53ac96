/*
 * Builds a MATMSG e-mail code from address, subject and message fields. isValid requires the
 * address, and getBarcodeText escapes each value before joining them in the fixed TO, SUB, BODY
 * order.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeEmailBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** MATMSG:TO:address;SUB:subject;BODY:message;; the address is required. */
class CreateQrCodeEmailFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeEmailBinding? = null

    override val barcodeSchema = BarcodeSchema.EMAIL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeEmailBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextEmail, b.editTextSubject, b.editTextMessage)
        return b.root
    }

    override fun isValid(): Boolean = binding?.editTextEmail?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        return "MATMSG:TO:" + escape(b.editTextEmail.value()) + ";SUB:" + escape(b.editTextSubject.value()) +
            ";BODY:" + escape(b.editTextMessage.value()) + ";;"
    }

    /**
     * Backslashes are doubled first, so the backslashes added before semicolons are not doubled
     * again. For example, a;b\c becomes a\;b\\c.
     */
    private fun escape(value: String): String = value.replace("\\", "\\\\").replace(";", "\\;")
}
