// Stand-in for the renamed PDF library's exception (pdf.PdfException): a thin adapter that carries OpenPDF's
// com.lowagie.text.DocumentException.
package pdf;

public class PdfException extends RuntimeException {
    public PdfException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
