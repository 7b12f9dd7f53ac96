// Stand-in for scanlibrary's PolygonView (library not served): four corner points over the image, drawn as a
// polygon; a touch drags the nearest corner. getPoints gives them ordered top-left, top-right, bottom-left, bottom-right.
package com.scanlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolygonView extends FrameLayout {
    private final List<PointF> corners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF dragged;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.rgb(0x3F, 0x9B, 0xD8));
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Sets the corners; a map of other than four points leaves the view without corners. */
    public void setPoints(Map<Integer, PointF> points) {
        corners.clear();
        if (points.size() == 4) {
            for (int i = 0; i < 4; i++) {
                PointF p = points.get(i);
                corners.add(new PointF(p.x, p.y));
            }
        }
        invalidate();
    }

    /** The corners keyed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right (the two upper by y, then by x). */
    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> ordered = new HashMap<>();
        if (corners.size() != 4) {
            return ordered;
        }
        List<PointF> byY = new ArrayList<>(corners);
        Collections.sort(byY, (a, b) -> Float.compare(a.y, b.y));
        PointF top1 = byY.get(0), top2 = byY.get(1), bottom1 = byY.get(2), bottom2 = byY.get(3);
        ordered.put(0, top1.x <= top2.x ? top1 : top2);
        ordered.put(1, top1.x <= top2.x ? top2 : top1);
        ordered.put(2, bottom1.x <= bottom2.x ? bottom1 : bottom2);
        ordered.put(3, bottom1.x <= bottom2.x ? bottom2 : bottom1);
        return ordered;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Map<Integer, PointF> p = getPoints();
        if (p.size() != 4) {
            return;
        }
        line(canvas, p.get(0), p.get(1));
        line(canvas, p.get(1), p.get(3));
        line(canvas, p.get(3), p.get(2));
        line(canvas, p.get(2), p.get(0));
        float radius = 3 * paint.getStrokeWidth();
        for (PointF c : corners) {
            canvas.drawCircle(c.x, c.y, radius, paint);
        }
    }

    private void line(Canvas canvas, PointF a, PointF b) {
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (corners.size() != 4) {
            return false;
        }
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                float best = Float.MAX_VALUE;
                for (PointF c : corners) {
                    float d = (c.x - x) * (c.x - x) + (c.y - y) * (c.y - y);
                    if (d < best) {
                        best = d;
                        dragged = c;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.set(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
