// Stand-in for the renamed PDF library's writer (app.pdfengine.DocumentWriter, a PdfWriter): holds the
// body settings, the compression flag and the version state the caller sets, and the output stream.
package app.pdfengine;

import app.pdfversion.VersionState;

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

    /** The writer's body: the page settings taken over from the source. */
    public static final class Body {
        public Object pageSettings;
    }
}
