// Stand-in for the sticker view library's DrawableSticker (an in-app copy of com.xiaopo.flying:sticker, not served): a drawable placed by a matrix.
package app.stickers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable with its own place, scale and opacity on a StickerView.
 */
public class DrawableSticker {
    private final Drawable drawable;
    private final Matrix matrix = new Matrix();
    private int alpha = 255;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Never below 1, unlike the library, which returns the drawable's intrinsic width unchanged.
     */
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    public DrawableSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The sticker's bounds on the view. */
    public RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }
}
