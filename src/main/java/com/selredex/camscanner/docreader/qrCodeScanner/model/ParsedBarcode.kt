/*
 * Copies every field of a Barcode and, in its init block, splits the text into the action fields
 * that fit its schema; all other action fields stay null. Simple URI-like texts are cut apart with
 * substring calls, MECARD and MATMSG texts use field, and vCard and iCalendar texts use line.
 * Wi-Fi details and MeCard names go through ZXing's ResultParser. id, name and isFavorite are
 * mutable, and toBarcode writes their current values into a new Barcode.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.model

import android.net.Uri
import app.vcard.VCard
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.WifiParsedResult
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A [Barcode] with the parts of its text split out by schema, as the result screen's actions use
 * them (phone, sms body, e-mail, url, bookmark title, app package, calendar event, contact name and
 * organisation, Wi-Fi network name and password).
 */
class ParsedBarcode(barcode: Barcode) {
    /**
     * Mutable so callers can change them here and carry the change back through toBarcode.
     */
    var id: Long = barcode.id
    var name: String? = barcode.name
    val text: String = barcode.text
    val formattedText: String = barcode.formattedText
    val format: BarcodeFormat = barcode.format
    val schema: BarcodeSchema = barcode.schema
    val date: Long = barcode.date
    val isGenerated: Boolean = barcode.isGenerated
    var isFavorite: Boolean = barcode.isFavorite
    val errorCorrectionLevel: String? = barcode.errorCorrectionLevel
    val country: String? = barcode.country

    var url: String? = null
    var phone: String? = null
    var smsBody: String? = null
    var email: String? = null
    var emailSubject: String? = null
    var emailBody: String? = null
    var title: String? = null
    var appPackage: String? = null
    var eventTitle: String? = null
    var eventDescription: String? = null
    var eventLocation: String? = null
    var eventStartDate: Long? = null
    var eventEndDate: Long? = null
    var contactName: String? = null
    var organization: String? = null
    var networkName: String? = null
    var networkPassword: String? = null

    /** Same values under the names the e-mail action reads. */
    val subject: String? get() = emailSubject
    val body: String? get() = emailBody

    /**
     * Runs after all the properties above are initialised, because Kotlin initialises in
     * declaration order; placed above them, it would read text and schema before they are set.
     */
    init {
        when (schema) {
            BarcodeSchema.URL, BarcodeSchema.YOUTUBE, BarcodeSchema.GOOGLE_MAPS -> url = text
            // tel:+123 gives +123; a text without a colon is kept whole, because substringAfter
            // returns the whole string when the delimiter is missing.
            BarcodeSchema.PHONE -> phone = text.substringAfter(':')
            BarcodeSchema.SMS, BarcodeSchema.MMS -> {
                // smsto:NUMBER:BODY (also sms:, mmsto:)
                val rest = text.substringAfter(':')
                // smsto:555:Hi there gives phone 555 and body Hi there, while sms:555 gives body
                // null; only the first colon after the number splits, so the body may itself
                // contain colons.
                phone = rest.substringBefore(':')
                smsBody = if (rest.contains(':')) rest.substringAfter(':') else null
            }
            BarcodeSchema.EMAIL -> {
                if (text.startsWith("MATMSG:", true)) {
                    email = field(text, "TO:")
                    emailSubject = field(text, "SUB:")
                    emailBody = field(text, "BODY:")
                } else {
                    val rest = text.substringAfter(':')
                    email = rest.substringBefore('?')
                    val query = if (rest.contains('?')) rest.substringAfter('?') else ""
                    for (part in query.split('&')) {
                        when {
                            part.startsWith("subject=", true) -> emailSubject = Uri.decode(part.substringAfter('='))
                            part.startsWith("body=", true) -> emailBody = Uri.decode(part.substringAfter('='))
                        }
                    }
                }
            }
            BarcodeSchema.BOOKMARK -> {
                title = field(text, "TITLE:")
                url = field(text, "URL:")
            }
            BarcodeSchema.APP -> appPackage = text.substringAfter("id=", "").substringBefore('&').ifEmpty { null }
            BarcodeSchema.MECARD -> {
                // TEL, EMAIL and URL are read from the raw text, and only the first occurrence of
                // each counts.
                phone = field(text, "TEL:")
                email = field(text, "EMAIL:")
                url = field(text, "URL:")
                (zxingResult() as? AddressBookParsedResult)?.let {
                    // Only the first of ZXing's names is kept.
                    contactName = it.names?.firstOrNull()
                    organization = it.org
                }
            }
            BarcodeSchema.VCARD -> {
                // A line such as TEL;TYPE=CELL:+1 matches key TEL and gives +1; when there are
                // several TEL lines, only the first is used.
                phone = line(text, "TEL")
                email = line(text, "EMAIL")
                url = line(text, "URL")
                VCard.parse(text)?.let {
                    // First and last name are joined by a space and missing parts are skipped; if
                    // both are null, the empty result becomes null.
                    contactName = listOfNotNull(it.firstName, it.lastName).joinToString(" ").ifEmpty { null }
                    organization = it.organization
                }
            }
            BarcodeSchema.WIFI -> (zxingResult() as? WifiParsedResult)?.let {
                networkName = it.ssid
                networkPassword = it.password
            }
            BarcodeSchema.VEVENT -> {
                eventTitle = line(text, "SUMMARY")
                eventDescription = line(text, "DESCRIPTION")
                eventLocation = line(text, "LOCATION")
                // A date stays null when its line is missing or when parseDate accepts none of its
                // forms.
                eventStartDate = line(text, "DTSTART")?.let { parseDate(it) }
                eventEndDate = line(text, "DTEND")?.let { parseDate(it) }
            }
            else -> {}
        }
    }

    /** ZXing's reading of the text (MeCard, Wi-Fi: its fields unescaped). */
    private fun zxingResult() = ResultParser.parseResult(Result(text, null, null, format))

    /** Turns the parsed form back into the stored row. */
    fun toBarcode(): Barcode = Barcode(
        id, name, text, formattedText, format, schema, date, isGenerated, isFavorite, errorCorrectionLevel, country
    )

    companion object {
        /** Value of a MECARD-style `KEY:value;` field. */
        fun field(text: String, key: String): String? {
            // The search is case-insensitive and covers the whole text; the first occurrence of
            // key wins.
            val start = text.indexOf(key, ignoreCase = true)
            if (start < 0) return null
            // The value runs to the next semicolon, or to the end of the text if there is none;
            // TITLE:Home;URL:x gives Home for the key TITLE:.
            val value = text.substring(start + key.length).substringBefore(';')
            return value.ifEmpty { null }
        }

        /** Value of a vCard/iCalendar `KEY[;params]:value` line. */
        fun line(text: String, key: String): String? {
            // lines() splits on \n, \r\n and \r, so texts with any of these line endings are read
            // line by line.
            for (l in text.lines()) {
                val head = l.substringBefore(':')
                // Parameters after a semicolon in the head are ignored when comparing, and a line
                // without a colon never matches.
                if (head.substringBefore(';').equals(key, ignoreCase = true) && l.contains(':')) {
                    return l.substringAfter(':').trim().ifEmpty { null }
                }
            }
            return null
        }

        fun parseDate(value: String): Long? {
            // Patterns are tried in order, each only when the value's length equals the pattern
            // without quotes. A 16-character value ending in Z is read as UTC, a 15-character
            // value in the device's default time zone, and an 8-character value as midnight of
            // that day in the default zone.
            val patterns = listOf("yyyyMMdd'T'HHmmss'Z'", "yyyyMMdd'T'HHmmss", "yyyyMMdd")
            for (p in patterns) {
                try {
                    val f = SimpleDateFormat(p, Locale.ENGLISH)
                    if (p.endsWith("'Z'")) f.timeZone = TimeZone.getTimeZone("UTC")
                    if (value.length == p.replace("'", "").length) return f.parse(value)?.time
                } catch (e: Exception) {
                }
            }
            // Reached when no pattern matched the length or when every matching parse threw, since
            // those exceptions are swallowed.
            return null
        }
    }
}
