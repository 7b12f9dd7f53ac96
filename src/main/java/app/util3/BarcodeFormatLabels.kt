/*
 * Maps ZXing barcode formats to string resource IDs for their display labels, and JvmName exposes
 * the mapping to Java as BarcodeFormatLabels.
 */
@file:JvmName("BarcodeFormatLabels")

package app.util3

import androidx.annotation.StringRes
import com.selredex.camscanner.docreader.R
import com.google.zxing.BarcodeFormat

/**
 * Formats without a dedicated label, such as MAXICODE or RSS_14, fall back to the QR code label.
 */
@get:StringRes
val BarcodeFormat.formatLabelRes: Int
    get() = when (this) {
        BarcodeFormat.QR_CODE -> R.string.format_qr
        BarcodeFormat.CODE_128 -> R.string.format_code128
        BarcodeFormat.CODE_39 -> R.string.format_code39
        BarcodeFormat.CODE_93 -> R.string.format_code93
        BarcodeFormat.CODABAR -> R.string.format_codabar
        BarcodeFormat.EAN_13 -> R.string.format_ean13
        BarcodeFormat.EAN_8 -> R.string.format_ean8
        BarcodeFormat.UPC_A -> R.string.format_upca
        BarcodeFormat.UPC_E -> R.string.format_upce
        BarcodeFormat.PDF_417 -> R.string.format_pdf417
        BarcodeFormat.ITF -> R.string.format_itf
        BarcodeFormat.DATA_MATRIX -> R.string.format_datamatrix
        BarcodeFormat.AZTEC -> R.string.format_aztec
        else -> R.string.format_qr
    }
