// Stand-in for the renamed PDF library's source document (app.pdfdocument.SourceDocument): the
// catalog of the PDF that is read.
package app.pdfdocument;

import app.pdfengine.DictionaryObject;

public final class SourceDocument {
    public final DictionaryObject catalog;

    public SourceDocument(DictionaryObject catalog) {
        this.catalog = catalog;
    }
}
