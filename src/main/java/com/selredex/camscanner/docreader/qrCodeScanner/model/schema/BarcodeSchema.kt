package com.selredex.camscanner.docreader.qrCodeScanner.model.schema

/**
 * What a code's text holds; stored by name in the `schema` column.
 */
enum class BarcodeSchema {
    /**
     * Stored by name: renaming or removing a constant breaks reading rows already saved.
     */
    APP,
    BOARDINGPASS,
    BOOKMARK,
    CRYPTOCURRENCY,
    EMAIL,
    GEO,
    GOOGLE_MAPS,
    MMS,
    MECARD,
    NZ_COVID_TRACING,
    PHONE,
    SMS,
    URL,
    VEVENT,
    VCARD,
    WIFI,
    YOUTUBE,
    OTHER
}
