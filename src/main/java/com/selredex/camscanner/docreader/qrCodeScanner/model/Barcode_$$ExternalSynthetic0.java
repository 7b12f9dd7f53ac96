package com.selredex.camscanner.docreader.qrCodeScanner.model;

/**
 * Declares no members, so it holds no state and no behavior.
 */
public class Barcode_$$ExternalSynthetic0 {
}
