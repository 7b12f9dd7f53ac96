/*
 * Builds a VCARD-schema code from eight contact fields by filling a VCard and returning its
 * write() output. isValid passes once any field is non-empty. getBarcodeText reads all fields
 * afresh on each call.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.vcard.VCard
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeVcardBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** A vCard 4.0 written by [VCard]; one field is needed. The fax goes in as a second phone. */
class CreateQrCodeVCardFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeVcardBinding? = null

    override val barcodeSchema = BarcodeSchema.VCARD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeVcardBinding.inflate(inflater, container, false)
        binding = b
        watch(
            b.editTextFirstName, b.editTextLastName, b.editTextOrganization, b.editTextJob,
            b.editTextPhone, b.editTextFax, b.editTextEmail, b.editTextWebsite
        )
        return b.root
    }

    /**
     * Uses the same eight fields that are passed to watch, so a value in any one of them, even
     * just the website, is enough.
     */
    override fun isValid(): Boolean {
        val b = binding ?: return false
        return listOf(
            b.editTextFirstName, b.editTextLastName, b.editTextOrganization, b.editTextJob,
            b.editTextPhone, b.editTextFax, b.editTextEmail, b.editTextWebsite
        ).any { it.value().isNotEmpty() }
    }

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        // The fax number goes into the secondary phone slot. Its type is fax only when there is a
        // number and null otherwise, so an empty fax carries no type.
        val fax = b.editTextFax.value()
        return VCard(
            firstName = b.editTextFirstName.value(),
            lastName = b.editTextLastName.value(),
            organization = b.editTextOrganization.value(),
            title = b.editTextJob.value(),
            email = b.editTextEmail.value(),
            phone = b.editTextPhone.value(),
            secondaryPhone = fax,
            secondaryPhoneType = if (fax.isEmpty()) null else "fax",
            url = b.editTextWebsite.value()
        ).write()
    }
}
