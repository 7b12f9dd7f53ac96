/*
 * Builds the Barcode that is stored for one ZXing decode result. The schema comes from the first
 * prefix that the trimmed text starts with, and for a few schemas the displayed text is cut down
 * from the raw text. The format, date and error-correction level fall back to defaults when the
 * result lacks them. Fields that are not passed, such as id and name, keep the Barcode
 * constructor's default values.
 */
package app.barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/**
 * Turns a ZXing decode result into a [Barcode]: its schema is read off the text's prefix, and the
 * error-correction level is taken from the result's metadata.
 */
object ResultFormatter {

    @JvmStatic
    fun format(result: Result): Barcode = toBarcode(result)

    @JvmStatic
    fun toBarcode(result: Result): Barcode {
        // A null text becomes empty, which schemaOf classifies as OTHER.
        val text = result.text ?: ""
        val schema = schemaOf(text)
        // A missing format defaults to QR_CODE, and a timestamp of 0 or less is replaced by the
        // current time. The level is the metadata value's string form, or null when there is none.
        return Barcode(
            text = text,
            formattedText = formattedText(text, schema),
            format = result.barcodeFormat ?: BarcodeFormat.QR_CODE,
            schema = schema,
            date = if (result.timestamp > 0) result.timestamp else System.currentTimeMillis(),
            errorCorrectionLevel = result.resultMetadata?.get(ResultMetadataType.ERROR_CORRECTION_LEVEL)?.toString()
        )
    }

    @JvmStatic
    fun schemaOf(text: String): BarcodeSchema {
        val t = text.trim()
        // Prefixes match without regard to case on the trimmed text, so " WiFi:S:x;" is WIFI.
        fun starts(vararg prefixes: String) = prefixes.any { t.startsWith(it, ignoreCase = true) }
        // The first matching branch wins, so the more specific web prefixes are checked before the
        // general http and www ones; otherwise those would claim them as URL.
        return when {
            starts("market://details?id=", "https://play.google.com/store/apps/details?id=", "http://play.google.com/store/apps/details?id=") -> BarcodeSchema.APP
            starts("https://www.youtube.com/", "https://youtu.be/", "http://www.youtube.com/", "vnd.youtube:") -> BarcodeSchema.YOUTUBE
            starts("http://", "https://", "www.") -> BarcodeSchema.URL
            starts("tel:") -> BarcodeSchema.PHONE
            starts("smsto:", "sms:") -> BarcodeSchema.SMS
            starts("mmsto:", "mms:") -> BarcodeSchema.MMS
            starts("mailto:", "MATMSG:") -> BarcodeSchema.EMAIL
            starts("geo:") -> BarcodeSchema.GEO
            starts("WIFI:") -> BarcodeSchema.WIFI
            starts("MEBKM:") -> BarcodeSchema.BOOKMARK
            starts("MECARD:") -> BarcodeSchema.MECARD
            starts("BEGIN:VCARD") -> BarcodeSchema.VCARD
            starts("BEGIN:VEVENT", "BEGIN:VCALENDAR") -> BarcodeSchema.VEVENT
            starts("bitcoin:", "ethereum:", "bitcoincash:", "litecoin:", "xrpl:", "ripple:") -> BarcodeSchema.CRYPTOCURRENCY
            starts("NZCOVIDTRACER:") -> BarcodeSchema.NZ_COVID_TRACING
            else -> BarcodeSchema.OTHER
        }
    }

    /** The text as the result screen shows it: the schema's prefix dropped where it is only a marker. */
    @JvmStatic
    fun formattedText(text: String, schema: BarcodeSchema): String = when (schema) {
        // Everything after the first colon is kept, so "tel:+123" shows as "+123" and "geo:1,2"
        // shows as "1,2".
        BarcodeSchema.PHONE, BarcodeSchema.GEO -> text.substringAfter(':')
        // The scheme is dropped and the next colon becomes a line break, so "smsto:555:hi" shows
        // "555" with "hi" on the next line.
        BarcodeSchema.SMS, BarcodeSchema.MMS -> text.substringAfter(':').replaceFirst(":", "\n")
        else -> text
    }
}
