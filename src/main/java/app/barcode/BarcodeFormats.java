/*
 * Fixed list of the thirteen ZXing barcode formats the app accepts, covering both 2D codes and
 * linear codes.
 */
package app.barcode;

import java.util.List;

public final class BarcodeFormats {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<com.google.zxing.BarcodeFormat> SUPPORTED_FORMATS = java.util.Arrays.asList(new com.google.zxing.BarcodeFormat[]{com.google.zxing.BarcodeFormat.QR_CODE, com.google.zxing.BarcodeFormat.DATA_MATRIX, com.google.zxing.BarcodeFormat.AZTEC, com.google.zxing.BarcodeFormat.PDF_417, com.google.zxing.BarcodeFormat.EAN_13, com.google.zxing.BarcodeFormat.EAN_8, com.google.zxing.BarcodeFormat.UPC_E, com.google.zxing.BarcodeFormat.UPC_A, com.google.zxing.BarcodeFormat.CODE_128, com.google.zxing.BarcodeFormat.CODE_93, com.google.zxing.BarcodeFormat.CODE_39, com.google.zxing.BarcodeFormat.CODABAR, com.google.zxing.BarcodeFormat.ITF});
}
