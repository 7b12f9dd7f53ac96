// Stand-in for the renamed PDF library's reader (app.pdfengine.KeyedInputStream, a PdfReader opened
// with a password): a thin adapter over OpenPDF's com.lowagie.text.pdf.PdfReader.
package app.pdfengine;

import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class KeyedInputStream {
    /** Shared lock object of the reader. */
    public static final Object sharedState = new Object();

    public final PdfReader reader;
    /** The document's objects by number; entry 0 is its catalog. */
    public final ArrayList<Object> objectTable = new ArrayList<>();

    public KeyedInputStream(InputStream in, byte[] password) throws IOException {
        this.reader = new PdfReader(in, password);
        this.objectTable.add(new DictionaryObject(this.reader, this.reader.getCatalog()));
    }

    /** Follows an indirect reference to its object; other objects are returned as they are. */
    public static Object resolve(Object object) {
        if (object instanceof PdfObject) {
            return PdfReader.getPdfObject((PdfObject) object);
        }
        return object;
    }

    public static app.pdfdocument.SourceDocument openDocument(DictionaryObject catalog) {
        return new app.pdfdocument.SourceDocument(catalog);
    }
}
