/*
 * StyleOverlay subclass with no members; its constructor always passes 0 to StyleOverlay.
 */
package ui.style;

import app.style.StyleOverlay;

public final class GradientStyle extends StyleOverlay {

    public GradientStyle() {
        super(0);
    }

}
