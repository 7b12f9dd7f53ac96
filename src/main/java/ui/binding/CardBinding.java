/*
 * Groups the views of a card row (its ConstraintLayout root, a separator, an icon and a title) so
 * callers can reach them without looking them up again.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
    public final ConstraintLayout root;
    public final View separator;
    public final ImageView icon;
    public final TextView title;
    public CardBinding(ConstraintLayout root, View separator, ImageView icon, TextView title) {
        this.root = root;
        this.separator = separator;
        this.icon = icon;
        this.title = title;
    }
}
