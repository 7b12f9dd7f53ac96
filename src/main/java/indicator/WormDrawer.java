/*
 * Computes the selected-item rectangle for a worm animation. In the first half of progress the
 * leading edge stretches toward the next slot, and in the second half the trailing edge catches
 * up. The rect is then shifted back inside the indicator. Progress, scale factor and item width
 * come through setters, and the item size is fixed at construction from the inactive shape.
 */
package indicator;

import L9.i_2;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import pager.IndicatorStyle;
import pager.ItemSize;
import pager.Shape;

/**
 * Computes the selected-item rectangle for the worm animation.
 */
public final class WormDrawer implements IndicatorDrawer {
    public final IndicatorStyle config;
    /**
     * The same instance is reused, so each getIndicatorRect call overwrites the rect returned by
     * the previous one.
     */
    public final RectF rect = new RectF();
    public final ItemSize coordinates;
    public float progress;
    public float scaleFactor;
    public float itemWidth;
    public WormDrawer(IndicatorStyle config) {
        this.config=config;
        ItemSize c;
        // A stroked shape grows by its stroke width in both directions; any shape other than Plain
        // or Stroked makes the constructor throw.
        if (config.inactiveShape instanceof Shape.Plain) {
            Shape.Plain ic = (Shape.Plain) config.inactiveShape;
            c = ic.itemSize;
        } else if (config.inactiveShape instanceof Shape.Stroked ) {
            Shape.Stroked ic = (Shape.Stroked) config.inactiveShape;
            ItemSize.Rect size = ic.itemSize;
            c = ItemSize.Rect.copy(size, size.width + ic.strokeWidth, size.height + ic.strokeWidth, 4);
            } else{
            throw new i_2();
            }
        coordinates = c;
        }

    @Override
    public void onPageSelected(int previousSelectedPosition) {

    }
    @NonNull
    @Override
    public ItemSize getCoordinates(int position) {
        return coordinates;
    }

    @Override
    public int getCurrentIndex(int progress) {
        int currentIndex=0;
        Shape type = config.inactiveShape;
        if (type instanceof Shape.Stroked ) {
            currentIndex = ((Shape.Stroked) type).strokeColor;
        }
        return currentIndex;
    }

    @Override
    public void setProgress(float scrollProgress, int index) {
        this.progress = scrollProgress;
    }

    @Override
    public void setScaleFactor(float scaleFactor1) {
        scaleFactor = scaleFactor1;
    }

    @Override
    public void onPageReset(int previousSelectedPosition) {

    }


    @Override
    public RectF getIndicatorRect(float top, float left, float indicatorWidth, boolean reverseDraw) {
        Shape indicator = config.activeShape;
        // An itemWidth of zero means none was set, so the active shape's own width is used.
        float itemWidth1 = this.itemWidth != 0f ? this.itemWidth : indicator.getItemSize().getWidth();

        rect.top = left - indicator.getItemSize().getHeight() / 2f;

        // Here top is used as the horizontal centre and left as the vertical one; when reversed,
        // the left edge leads and the right edge trails with the same clamps mirrored.
        if (reverseDraw) {
            float rightBound = (progress - 0.5f) * scaleFactor * 2;
            if (rightBound < 0)
                rightBound = 0f;
            rect.right = top - rightBound + itemWidth1 / 2;
            float leftBound = progress * scaleFactor * 2;
            if (leftBound > scaleFactor)
                leftBound = scaleFactor;
            rect.left = top - leftBound - itemWidth1 / 2;
        } else {
            // With scaleFactor 40, itemWidth 20 and top 100: progress 0.25 spans 90 to 130,
            // progress 0.5 spans 90 to 150, and progress 0.75 spans 110 to 150, so the width peaks
            // at itemWidth plus scaleFactor.
            float rightBound = scaleFactor * progress * 2;
            if (rightBound > scaleFactor)
                rightBound = scaleFactor;
            rect.right = top + rightBound + itemWidth1 / 2;
            float leftBound = (progress - 0.5f) * scaleFactor * 2;
            if (leftBound < 0)
                leftBound = 0f;
            rect.left = top + leftBound - itemWidth1 / 2;
        }

        rect.bottom = left + indicator.getItemSize().getHeight() / 2f;
        // Shifts the rect right if it starts before 0, then left if it ends past indicatorWidth;
        // when the rect is wider than the indicator, the second shift wins.
        if (rect.left < 0f) {
            rect.offset(-rect.left, 0f);
        }
        if (rect.right > indicatorWidth) {
            rect.offset(-(rect.right - indicatorWidth), 0f);

        }
        return rect;
    }

    @Override
    public void setItemWidth(float itemWidth) {
        this.itemWidth=itemWidth;
    }

    @Override
    public int getPageCount(int itemCount) {
        return config.inactiveShape.getColor();
    }

    @Override
    public float getScaleValue(int index) {
        float sv = 0;
        Shape type = config.inactiveShape;
        if (type instanceof Shape.Stroked) {
            sv = ((Shape.Stroked) type).strokeWidth;
        }
        return sv;
    }
}
