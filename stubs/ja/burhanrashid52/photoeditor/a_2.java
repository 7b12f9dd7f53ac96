// Stand-in for ja.burhanrashid52.photoeditor.BrushDrawingView (obfuscated a_2; PhotoEditor library, not served): freehand strokes and an eraser.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Records touch strokes while drawing mode is on and draws them in their own layer, so the eraser
 * clears strokes and never the image under them.
 */
public class a_2 extends View {
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    private boolean drawingMode;
    private boolean eraser;
    private int brushColor = Color.BLACK;
    private float brushSize = 25f;
    private Path currentPath;

    public a_2(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setBrushDrawingMode(boolean enabled) {
        drawingMode = enabled;
        eraser = false;
        // The layer is shown even when enabled is false; PhotoEditor's BrushDrawingView makes it
        // visible only when drawing is turned on.
        setVisibility(VISIBLE);
    }

    public void setBrushColor(int color) {
        brushColor = color;
        eraser = false;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void brushEraser() {
        drawingMode = true;
        eraser = true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        if (eraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(brushColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingMode) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(newPaint());
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                currentPath = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paths.isEmpty()) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }
}
