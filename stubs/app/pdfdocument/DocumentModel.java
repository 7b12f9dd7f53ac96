// Stand-in for the renamed PDF library's document model (app.pdfdocument.DocumentModel): the page
// settings of a source document and the listeners that follow it.
package app.pdfdocument;

import java.util.ArrayList;

public final class DocumentModel {
    public final SourceDocument source;
    public Object pageSettings;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public DocumentModel(SourceDocument source) {
        this.source = source;
        this.pageSettings = source.catalog;
    }
}
