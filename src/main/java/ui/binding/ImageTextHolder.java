package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextHolder {
    public ImageTextHolder(ImageView image, TextView label) {
        this.image = image;
        this.label = label;
    }
    public Object image;
    public final Object label;

    // the argument is not used; both slots start as 1
    public ImageTextHolder(int id) {
        Integer one = 1;
        this.image = one;
        this.label = one;
    }
}
