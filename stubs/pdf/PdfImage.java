// Stand-in for the renamed PDF library's image (pdf.PdfImage): a thin adapter over OpenPDF's com.lowagie.text.Image.
package pdf;

import com.lowagie.text.Image;

public final class PdfImage {
    final Image image;
    private float x;
    private float y;

    private PdfImage(Image image) {
        this.image = image;
    }

    /** An image from encoded bytes (JPEG, PNG, ...). */
    public static PdfImage getInstance(byte[] bytes) {
        try {
            return new PdfImage(Image.getInstance(bytes));
        } catch (Exception e) {
            throw new PdfException(e);
        }
    }

    public static PdfImage fromBytes(byte[] bytes) {
        return getInstance(bytes);
    }

    /** Scales the image to fit inside width x height, keeping its aspect ratio. */
    public void scaleToFit(float width, float height) {
        image.scaleToFit(width, height);
    }

    public void setSize(float width, float height) {
        scaleToFit(width, height);
    }

    public float getScaledWidth() {
        return image.getScaledWidth();
    }

    public float getScaledHeight() {
        return image.getScaledHeight();
    }

    public float getWidth() {
        return image.getScaledWidth();
    }

    public float getHeight() {
        return image.getScaledHeight();
    }

    public float getAbsoluteX() {
        return x;
    }

    public void setAbsoluteX(float x) {
        this.x = x;
        image.setAbsolutePosition(this.x, this.y);
    }

    public float getAbsoluteY() {
        return y;
    }

    public void setAbsoluteY(float y) {
        this.y = y;
        image.setAbsolutePosition(this.x, this.y);
    }

    public float getOffsetX() {
        return getAbsoluteX();
    }

    public void setOffsetX(float x) {
        setAbsoluteX(x);
    }

    public float getOffsetY() {
        return getAbsoluteY();
    }

    public void setOffsetY(float y) {
        setAbsoluteY(y);
    }
}
