// Stand-in for iText 5's com.itextpdf.text.DocumentException (iText is AGPL, not used): carries
// OpenPDF's failure.
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
