// Stand-in for com.pdfscanner.scan.sticker.StickerView (an in-app copy of com.xiaopo.flying:sticker StickerView, not served): draws stickers over its children.
package com.pdfscanner.scan.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.stickers.DrawableSticker;

import java.util.ArrayList;

/**
 * A frame whose stickers are drawn above its children; a touch selects the sticker under it and
 * drags it.
 */
public class StickerView extends FrameLayout {
    private final ArrayList<DrawableSticker> stickers = new ArrayList<>();
    private DrawableSticker currentSticker;
    private OnStickerListener listener;
    private float lastX;
    private float lastY;

    /** Sticker callbacks. */
    public interface OnStickerListener {
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public StickerView setOnStickerOperationListener(OnStickerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Adds the sticker centred, at most half the view's size, and makes it the current one. */
    public StickerView addSticker(DrawableSticker sticker) {
        float width = getWidth() > 0 ? getWidth() : sticker.getWidth();
        float height = getHeight() > 0 ? getHeight() : sticker.getHeight();
        float scale = Math.min(1f, Math.min(width / 2f / sticker.getWidth(), height / 2f / sticker.getHeight()));
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((width - sticker.getWidth() * scale) / 2f,
                (height - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public DrawableSticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean remove(DrawableSticker sticker) {
        boolean removed = stickers.remove(sticker);
        if (sticker == currentSticker) {
            currentSticker = null;
        }
        invalidate();
        return removed;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                DrawableSticker touched = findSticker(event.getX(), event.getY());
                if (touched == null) {
                    return false;
                }
                currentSticker = touched;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private DrawableSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getMappedBounds().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
