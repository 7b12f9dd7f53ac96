/*
 * Builds a VEVENT code from title, organizer and description fields plus two date-time buttons.
 * onCreateView sets the end to one hour after whatever start the start button holds.
 * getBarcodeText formats both times in UTC each time it is called, adding the optional lines only
 * when their fields are non-empty.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeVeventBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * An iCalendar VEVENT: SUMMARY (title, required), ORGANIZER, DESCRIPTION, DTSTART and DTEND in
 * UTC. The end starts one hour after the start.
 */
class CreateQrCodeEventFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeVeventBinding? = null

    override val barcodeSchema = BarcodeSchema.VEVENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeVeventBinding.inflate(inflater, container, false)
        binding = b
        // 60 * 60 * 1000 = 3,600,000 ms, one hour. This runs only when the view is created.
        b.buttonDateTimeEnd.dateTime = b.buttonDateTimeStart.dateTime + 60 * 60 * 1000L
        watch(b.editTextTitle, b.editTextOrganizer, b.editTextSummary)
        return b.root
    }

    override fun isValid(): Boolean = binding?.editTextTitle?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        // Gives eight date digits, a literal T, six time digits and a literal Z. The UTC zone
        // makes the Z hold whatever the device zone is.
        val formatter = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        // SUMMARY comes from the title field and DESCRIPTION from editTextSummary. The lines are
        // joined with a bare newline.
        val lines = mutableListOf("BEGIN:VEVENT", "SUMMARY:" + b.editTextTitle.value())
        b.editTextOrganizer.value().takeIf { it.isNotEmpty() }?.let { lines.add("ORGANIZER:$it") }
        b.editTextSummary.value().takeIf { it.isNotEmpty() }?.let { lines.add("DESCRIPTION:$it") }
        lines.add("DTSTART:" + formatter.format(b.buttonDateTimeStart.dateTime))
        lines.add("DTEND:" + formatter.format(b.buttonDateTimeEnd.dateTime))
        lines.add("END:VEVENT")
        return lines.joinToString("\n")
    }
}
