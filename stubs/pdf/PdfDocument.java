// Stand-in for the renamed PDF library's document (pdf.PdfDocument): a thin adapter over OpenPDF's
// com.lowagie.text.Document, under both call forms the app uses.
package pdf;

import com.lowagie.text.Document;

public final class PdfDocument {
    public final Document document = new Document();

    public void open() {
        document.open();
    }

    public void beginDocument() {
        open();
    }

    /** Stamps the creation date. */
    public void addDate() {
        document.addCreationDate();
    }

    public void setup() {
        addDate();
    }

    public void addAuthor(String author) {
        document.addAuthor(author);
    }

    public void setAuthor(String author) {
        addAuthor(author);
    }

    public void addCreator(String creator) {
        document.addCreator(creator);
    }

    public void setTitle(String title) {
        document.addTitle(title);
    }

    /** Size of the pages begun from now on. */
    public void setPageSize(PageSizes size) {
        document.setPageSize(size.rectangle);
    }

    /** Begins a new page; an empty current page is kept instead of adding another. */
    public void newPage() {
        document.newPage();
    }

    public void addPage() {
        newPage();
    }

    public void add(PdfImage image) {
        try {
            document.add(image.image);
        } catch (Exception e) {
            throw new PdfException(e);
        }
    }

    public void addImage(PdfImage image) {
        add(image);
    }

    public void close() {
        document.close();
    }
}
