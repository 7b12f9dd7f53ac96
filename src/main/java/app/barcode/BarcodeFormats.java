package app.barcode;

import java.util.List;

public final class BarcodeFormats {
    /**
     * Keep the order, since code reading this list by index depends on it.
     */
    public static final List<p4.a_2> SUPPORTED_FORMATS = M9.l_2.x(new p4.a_2[]{p4.a_2.QR_CODE, p4.a_2.DATA_MATRIX, p4.a_2.AZTEC, p4.a_2.PDF_417, p4.a_2.EAN_13, p4.a_2.EAN_8, p4.a_2.UPC_E, p4.a_2.UPC_A, p4.a_2.CODE_128, p4.a_2.CODE_93, p4.a_2.CODE_39, p4.a_2.CODABAR, p4.a_2.ITF});
}
