/*
 * Declares what an indicator drawer offers: it takes in scroll progress, a scale factor and an
 * item width, and gives back item sizes and the rectangle for the selected item.
 */
package indicator;

import android.graphics.RectF;

import pager.ItemSize;

public interface IndicatorDrawer {
    void onPageSelected(int previousSelectedPosition);

    ItemSize getCoordinates(int position);

    int getCurrentIndex(int progress);

    void setProgress(float scrollProgress, int index);

    void setScaleFactor(float scaleFactor);

    void onPageReset(int previousSelectedPosition);

    RectF getIndicatorRect(float left, float top, float indicatorWidth, boolean reverseDraw);

    void setItemWidth(float currentItemWidth);

    int getPageCount(int itemCount);

    float getScaleValue(int index);
}
