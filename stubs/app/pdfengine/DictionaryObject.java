// Stand-in for the renamed PDF library's dictionary (app.pdfengine.DictionaryObject): a thin adapter
// holding OpenPDF's com.lowagie.text.pdf.PdfDictionary and the reader it came from.
package app.pdfengine;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfReader;

public final class DictionaryObject {
    public final PdfReader reader;
    public final PdfDictionary dictionary;

    public DictionaryObject(PdfReader reader, PdfDictionary dictionary) {
        this.reader = reader;
        this.dictionary = dictionary;
    }
}
