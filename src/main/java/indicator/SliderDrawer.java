/*
 * Computes the rectangle of the selected indicator item for a sliding animation. The item keeps
 * its width, moves from the given centre by progress times the scale factor, and is then shifted
 * back inside the indicator. Progress, scale factor and item width arrive through setters that
 * getIndicatorRect reads, and the item size is fixed at construction from the inactive shape.
 */
package indicator;

import L9.i_2;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import pager.IndicatorStyle;
import pager.ItemSize;
import pager.Shape;

/**
 * Computes the selected-item rectangle for the slider animation.
 */
public final class SliderDrawer implements IndicatorDrawer {
    public final IndicatorStyle config;
    public float progress;
    public float scaleFactor;
    public float itemWidth;
    /**
     * The same instance is reused, so each getIndicatorRect call overwrites the rect returned by
     * the previous one.
     */
    public final RectF rect = new RectF();
    public final ItemSize coordinates;
    public SliderDrawer(IndicatorStyle config) {
        this.config=config;
        ItemSize c1;
        // A stroked shape grows by its stroke width, so 10 by 6 with stroke 2 becomes 12 by 8; any
        // shape other than Plain or Stroked makes the constructor throw.
        if (config.inactiveShape instanceof Shape.Plain) {
            c1 = ((Shape.Plain) config.inactiveShape).itemSize;
        } else if (config.inactiveShape instanceof Shape.Stroked) {
                Shape.Stroked ic = (Shape.Stroked) config.inactiveShape;
                ItemSize.Rect size = ic.itemSize;
                c1 = ItemSize.Rect.copy(size, size.width + ic.strokeWidth, size.height + ic.strokeWidth, 4);
            } else {
                throw new i_2();
            }

        coordinates = c1;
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
        float itemWidth = this.itemWidth != 0 ? this.itemWidth : indicator.getItemSize().getWidth();

        if (reverseDraw) {
            float leftBound = progress * scaleFactor;
            if (leftBound > scaleFactor)
                leftBound = scaleFactor;
            rect.left = top - leftBound - itemWidth / 2;
            float rightBound = progress * scaleFactor;
            if (rightBound < 0f)
                rightBound = 0f;
            rect.right = top - rightBound + itemWidth / 2;
        } else {
            // Here top is used as the horizontal centre and left as the vertical one. With
            // progress 0.5, scaleFactor 40, itemWidth 20 and top 100 the rect spans 110 to 130, so
            // the whole item has moved by 20.
            float leftBound = progress * scaleFactor;
            if (leftBound < 0f)
                leftBound = 0f;
            rect.left = top + leftBound - itemWidth / 2;
            float rightBound = progress * scaleFactor;
            if ( rightBound > scaleFactor)
                rightBound = scaleFactor;
            rect.right = top + rightBound + itemWidth / 2;
        }

        rect.top = left - indicator.getItemSize().getHeight() / 2f;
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
        this.itemWidth = itemWidth;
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
