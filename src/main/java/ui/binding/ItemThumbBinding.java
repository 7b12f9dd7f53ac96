/*
 * Holds a thumbnail item's icon, FrameLayout container and label; the constructor takes them in
 * icon, container, label order.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemThumbBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView label;
    public ItemThumbBinding(ImageView icon, FrameLayout container, TextView label) {
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
