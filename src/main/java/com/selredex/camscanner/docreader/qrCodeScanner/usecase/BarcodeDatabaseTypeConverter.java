/*
 * Maps BarcodeFormat and BarcodeSchema to their enum names for storage and back again, passing
 * null through unchanged in both directions.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.usecase;

import com.google.zxing.BarcodeFormat;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;

/**
 * Stores a code's format and schema by their enum names, and reads them back.
 */
public final class BarcodeDatabaseTypeConverter {

    public String fromBarcodeFormat(BarcodeFormat format) {
        return format == null ? null : format.name();
    }

    public BarcodeFormat toBarcodeFormat(String value) {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant, so
        // renaming a BarcodeFormat or BarcodeSchema constant leaves rows saved under the old name
        // unreadable.
        return value == null ? null : BarcodeFormat.valueOf(value);
    }

    public String fromBarcodeSchema(BarcodeSchema schema) {
        return schema == null ? null : schema.name();
    }

    public BarcodeSchema toBarcodeSchema(String value) {
        return value == null ? null : BarcodeSchema.valueOf(value);
    }
}
