/*
 * Supplies a ColorDrawable by index and holds a shared DrawableFactory constant.
 */
package app.view;

import app.graphics.DrawableFactory;

import android.graphics.drawable.ColorDrawable;

public interface DrawableProvider {

    DrawableFactory FACTORY = new DrawableFactory(2);

    ColorDrawable getDrawable(int idx);

}
