/*
 * Plain mutable holder for a scale, a rotation and two RectF bounds.
 */
package image.options;

import android.graphics.RectF;

public final class CropRegion {
    public float scale;
    public float rotation;
    public RectF sourceBounds;
    public RectF destBounds;
}
