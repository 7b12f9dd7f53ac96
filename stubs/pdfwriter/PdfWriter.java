// Stand-in for the renamed PDF library's writer (pdfwriter.PdfWriter): a thin adapter over OpenPDF's
// com.lowagie.text.pdf.PdfWriter.
package pdfwriter;

import java.io.OutputStream;

import pdf.PdfDocument;
import pdf.PdfException;

public final class PdfWriter {
    public final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    /** A writer that puts the document into out; call it before the document is opened. */
    public static PdfWriter getInstance(PdfDocument document, OutputStream out) {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.document, out));
        } catch (Exception e) {
            throw new PdfException(e);
        }
    }

    public static PdfWriter create(PdfDocument document, OutputStream out) {
        return getInstance(document, out);
    }

    /** 128-bit encryption with the given user and owner passwords; printing stays allowed. */
    public void setEncryption(byte[] userPassword, byte[] ownerPassword) {
        try {
            writer.setEncryption(userPassword, ownerPassword,
                    com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING,
                    com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128);
        } catch (Exception e) {
            throw new PdfException(e);
        }
    }
}
