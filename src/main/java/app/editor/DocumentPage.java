package app.editor;

import android.graphics.Bitmap;

/**
 * A page of a document.
 */
public final class DocumentPage {

    /**
     * Constructor.
     *
     * @param bitmap   Bitmap of the page.
     * @param title    The title of the page.
     * @param position The position of the page.
     */
    public DocumentPage(Bitmap bitmap, String title, int position) {
        // The bitmap reference is kept as passed in, not copied, so the caller and this page share
        // it.
        this.bitmap = bitmap;
        this.title = title;
        this.position = position;
    }

    public final Bitmap bitmap;
    public final String title;
    public final int position;
}
