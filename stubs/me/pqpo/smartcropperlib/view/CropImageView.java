// Stand-in for SmartCropper's me.pqpo.smartcropperlib.view.CropImageView (library not served): finds the bright document
// quad, draws its four points over the image, lets a finger drag each one, and crops the quad to a rectangle.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    /** Corners in bitmap pixels: left-top, right-top, right-bottom, left-bottom. */
    private Point[] cropPoints;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The point a finger holds, or -1. */
    private int dragged = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Shows the bitmap and selects the document found in it (the full image when none is found). */
    public void setImageToCrop(Bitmap bmp) {
        bitmap = bmp;
        setImageBitmap(bmp);
        cropPoints = bmp == null ? null : detectEdges(bmp);
    }

    public void setFullImgCrop() {
        if (bitmap != null) {
            cropPoints = fullPoints(bitmap);
            invalidate();
        }
    }

    public void setCropPoints(Point[] points) {
        cropPoints = points;
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    /** The frame and its points: green while the quad can be cropped, red when it cannot. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        float[] p = viewPoints();
        framePaint.setColor(canRightCrop() ? Color.GREEN : Color.RED);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            canvas.drawCircle(p[i], p[i + 1], 8 * getResources().getDisplayMetrics().density, framePaint);
        }
    }

    /** A finger put near a point drags it; the point stays on the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] p = viewPoints();
            double best = 32 * getResources().getDisplayMetrics().density;
            dragged = -1;
            for (int i = 0; i < 4; i++) {
                double d = Math.hypot(p[2 * i] - event.getX(), p[2 * i + 1] - event.getY());
                if (d < best) {
                    best = d;
                    dragged = i;
                }
            }
            return dragged >= 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
            inverse.mapPoints(p);
            cropPoints[dragged] = new Point(Math.max(0, Math.min(bitmap.getWidth(), Math.round(p[0]))),
                    Math.max(0, Math.min(bitmap.getHeight(), Math.round(p[1]))));
            invalidate();
        } else if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            dragged = -1;
        }
        return true;
    }

    /** The four points in view coordinates, as x, y pairs. */
    private float[] viewPoints() {
        float[] p = new float[8];
        for (int i = 0; i < 4; i++) {
            p[2 * i] = cropPoints[i].x;
            p[2 * i + 1] = cropPoints[i].y;
        }
        getImageMatrix().mapPoints(p);
        for (int i = 0; i < 8; i += 2) {
            p[i] += getPaddingLeft();
            p[i + 1] += getPaddingTop();
        }
        return p;
    }

    /** True when the selection is a convex quad of positive area (a corner dragged across another crosses it). */
    public boolean canRightCrop() {
        if (bitmap == null || cropPoints == null || cropPoints.length != 4) {
            return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4], c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) {
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    /** Cuts the selected quad out of the bitmap and straightens it to a rectangle. */
    public Bitmap crop() {
        if (!canRightCrop()) {
            return null;
        }
        Point lt = cropPoints[0], rt = cropPoints[1], rb = cropPoints[2], lb = cropPoints[3];
        boolean axisAligned = lt.y == rt.y && lb.y == rb.y && lt.x == lb.x && rt.x == rb.x;
        if (axisAligned) {
            int left = Math.max(0, Math.min(lt.x, rt.x));
            int top = Math.max(0, Math.min(lt.y, lb.y));
            int right = Math.min(bitmap.getWidth(), Math.max(lt.x, rt.x));
            int bottom = Math.min(bitmap.getHeight(), Math.max(lt.y, lb.y));
            return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
        int width = (int) Math.max(dist(lt, rt), dist(lb, rb));
        int height = (int) Math.max(dist(lt, lb), dist(rt, rb));
        Bitmap out = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static Point[] fullPoints(Bitmap bmp) {
        return new Point[]{new Point(0, 0), new Point(bmp.getWidth(), 0),
                new Point(bmp.getWidth(), bmp.getHeight()), new Point(0, bmp.getHeight())};
    }

    /**
     * Separates the page from its background by luminance (threshold halfway between the darkest
     * and brightest pixel) and takes the bounding box of the bright region.
     */
    private static Point[] detectEdges(Bitmap bmp) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        int min = 255, max = 0;
        int[] lum = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int l = (299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000;
            lum[i] = l;
            min = Math.min(min, l);
            max = Math.max(max, l);
        }
        if (max - min < 40) {
            return fullPoints(bmp);
        }
        int threshold = (min + max) / 2;
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (lum[y * w + x] > threshold) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right - left < w / 10 || bottom - top < h / 10) {
            return fullPoints(bmp);
        }
        // This box is always axis-aligned; SmartCropper's own detection traces the page outline
        // natively and can return a tilted quad.
        return new Point[]{new Point(left, top), new Point(right + 1, top),
                new Point(right + 1, bottom + 1), new Point(left, bottom + 1)};
    }
}
