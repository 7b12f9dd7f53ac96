/*
 * Builds a MECARD contact from first name, last name, phone and e-mail fields. isValid accepts the
 * form once any one of the four is non-empty. getBarcodeText writes only the parts that have
 * values, escaping each one with escape.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeMecardBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** MECARD:N:last,first;TEL:phone;EMAIL:address;; — empty fields are left out; one field is needed. */
class CreateQrCodeMeCardFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeMecardBinding? = null

    override val barcodeSchema = BarcodeSchema.MECARD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeMecardBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextFirstName, b.editTextLastName, b.editTextPhone, b.editTextEmail)
        return b.root
    }

    override fun isValid(): Boolean {
        val b = binding ?: return false
        return listOf(b.editTextFirstName, b.editTextLastName, b.editTextPhone, b.editTextEmail).any { it.value().isNotEmpty() }
    }

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        val first = b.editTextFirstName.value()
        val last = b.editTextLastName.value()
        val builder = StringBuilder("MECARD:")
        // The N part is written when either name is present, with the last name first. First name
        // Ann alone gives N:,Ann; and Ann Lee gives N:Lee,Ann;.
        if (first.isNotEmpty() || last.isNotEmpty()) {
            builder.append("N:").append(escape(last))
            if (first.isNotEmpty()) {
                builder.append(',').append(escape(first))
            }
            builder.append(';')
        }
        b.editTextPhone.value().takeIf { it.isNotEmpty() }?.let { builder.append("TEL:").append(escape(it)).append(';') }
        b.editTextEmail.value().takeIf { it.isNotEmpty() }?.let { builder.append("EMAIL:").append(escape(it)).append(';') }
        // The extra semicolon closes the record: Ann Lee with phone 123 gives
        // MECARD:N:Lee,Ann;TEL:123;;.
        builder.append(';')
        return builder.toString()
    }

    /**
     * Backslashes are doubled before the other marks get theirs, so the added backslashes are not
     * doubled. For example, a:b becomes a\:b.
     */
    private fun escape(value: String): String =
        value.replace("\\", "\\\\").replace(";", "\\;").replace(":", "\\:").replace(",", "\\,")
}
