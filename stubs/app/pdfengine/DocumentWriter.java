// Stand-in for the renamed PDF library's writer (app.pdfengine.DocumentWriter, a PdfWriter): holds the
// body settings, the compression flag and the version state the caller sets, and the output stream;
// close() writes the source document through OpenPDF's PdfStamper.
package app.pdfengine;

import app.pdfversion.VersionState;

import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

public final class DocumentWriter {
    public final OutputDocument outputDocument;
    public final OutputStream outputStream;
    public final Body body = new Body();
    public final VersionState versionState = new VersionState();
    public boolean compressed;

    public DocumentWriter(OutputDocument outputDocument, OutputStream outputStream) {
        this.outputDocument = outputDocument;
        this.outputStream = outputStream;
    }

    /** Writes the source's pages to the output stream, compressed when asked, and closes it. */
    public void close() throws IOException {
        PdfStamper stamper = new PdfStamper(((DictionaryObject) body.pageSettings).reader, outputStream, versionState.headerVersion);
        if (compressed) {
            stamper.setFullCompression();
        }
        stamper.close();
    }

    /** The writer's body: the page settings taken over from the source. */
    public static final class Body {
        public Object pageSettings;
    }
}
