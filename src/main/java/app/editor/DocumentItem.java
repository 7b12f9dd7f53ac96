package app.editor;

import android.graphics.Bitmap;

/** The class containing the information of a saved document. */
public final class DocumentItem {

    /**
     * Both constructors leave every field at its default: references null and pageCount 0. The
     * boxed timestamp can stay null.
     */
    public DocumentItem() {
        // Default constructor.
    }

    /**
     * The int is never read, so this gives the same empty item as the no-argument form.
     */
    public DocumentItem(int ignored) {
        // The argument is not used.
    }

    /** The title of the document */
    public String title;

    /** Document notes */
    public String notes;

    /** The uri by string. */
    public String uri;

    /** Timestamp of the document. */
    public Long timestamp;

    /** Subtitle of the document. */
    public String subtitle;

    /** Thumbnail of the document. */
    public Bitmap thumbnail;

    /** The file name of the document. */
    public String fileName;

    /** Number of pages of the document. */
    public int pageCount;

    /** The mime type of the file. */
    public String mimeType;

    /** Row id in its table. */
    public int id;

    /** Name of the document: the group name, the PDF file name or the page name. */
    public String name;

    /** Date text shown under the name. */
    public String date;

    /** Tag of the group row. */
    public String tag;

    /** Path of the file: the group's first image, a page image or a PDF. */
    public String path;

    /** Note of a page. */
    public String note;

    /** Last-modified time of a PDF file. */
    public long modifiedTime;

}
