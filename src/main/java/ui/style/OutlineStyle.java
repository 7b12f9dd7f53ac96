/*
 * StyleOverlay subclass that adds nothing; its constructor always supplies 0 to StyleOverlay.
 */
package ui.style;

import app.style.StyleOverlay;

public final class OutlineStyle extends StyleOverlay {

    public OutlineStyle() {
        super(0);
    }

}
