package com.selredex.camscanner.docreader.qrCodeScanner.model

import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema
import java.io.Serializable

/**
 * One row of the `codes` table: a scanned or created code. [text] is the raw decoded text,
 * [formattedText] the text as shown on the result screen.
 */
data class Barcode(
    val id: Long = 0,
    val name: String? = null,
    val text: String,
    val formattedText: String,
    val format: BarcodeFormat,
    val schema: BarcodeSchema,
    val date: Long,
    val isGenerated: Boolean = false,
    val isFavorite: Boolean = false,
    val errorCorrectionLevel: String? = null,
    val country: String? = null
) : Serializable
