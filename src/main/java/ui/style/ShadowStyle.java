/*
 * StyleBase subclass with no members; its constructor always passes 0 upward.
 */
package ui.style;

import app.style.StyleBase;

public final class ShadowStyle extends StyleBase {

    public ShadowStyle() {
        super(0);
    }

}
