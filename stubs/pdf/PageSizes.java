// Stand-in for the renamed PDF library's page sizes (pdf.PageSizes): a thin adapter over OpenPDF's
// com.lowagie.text.PageSize.
package pdf;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public final class PageSizes {
    /** A4, 595 x 842 points. */
    public static final PageSizes DEFAULT = new PageSizes(PageSize.A4);

    final Rectangle rectangle;

    PageSizes(Rectangle rectangle) {
        this.rectangle = rectangle;
    }

    public float width() {
        return rectangle.getWidth();
    }

    public float height() {
        return rectangle.getHeight();
    }
}
