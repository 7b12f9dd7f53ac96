// Stand-in for the renamed PDF library's output document (app.pdfengine.OutputDocument): keeps the
// writers that write it.
package app.pdfengine;

import java.util.ArrayList;

public final class OutputDocument {
    public final ArrayList<DocumentWriter> writers = new ArrayList<>();

    public void addWriter(DocumentWriter writer) {
        this.writers.add(writer);
    }
}
