/*
 * Holds final typed references to the views of one image-edit layout, each set once from the
 * constructor arguments. ImageEditBindingImpl resolves and casts the views and calls this
 * constructor; the class adds no behavior beyond storing them. A layout change therefore means
 * changing this parameter list and the Impl's casts together.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract only so the subclass supplies view resolution; it declares no abstract methods.
 */
public abstract class ImageEditBinding extends ViewDataBinding {
    public final EditText editText;

    public final FrameLayout frameLayout;

    public final ImageView imageViewFirst;

    public final ImageView imageViewSecond;

    public final ImageView imageViewThird;

    public final ImageView imageViewFourth;

    public final ImageView imageViewFifth;

    public final LinearLayout linearLayoutFirst;

    public final LinearLayout linearLayoutSecond;

    public final ImageView imageViewSixth;

    public final ImageView imageViewSeventh;

    public final ImageView imageViewEighth;

    public final ImageView imageViewNinth;

    public final LinearLayout linearLayoutThird;

    public final LinearLayout linearLayoutFourth;

    public final TextView textViewFirst;

    public final TextView textViewSecond;

    public final TextView textViewThird;

    public final TextView textViewFourth;

    public final RelativeLayout relativeLayout;

    /**
     * Parameter order is the contract with ImageEditBindingImpl, which passes slots by position;
     * swapping two parameters of the same type still compiles and silently exchanges the views.
     * Arguments are stored without null checks.
     */
    public ImageEditBinding(View root,
            EditText editText, FrameLayout frameLayout, ImageView imageViewFirst,
            ImageView imageViewSecond, ImageView imageViewThird, ImageView imageViewFourth,
            ImageView imageViewFifth, LinearLayout linearLayoutFirst, LinearLayout linearLayoutSecond,
            ImageView imageViewSixth, ImageView imageViewSeventh, ImageView imageViewEighth,
            ImageView imageViewNinth, LinearLayout linearLayoutThird, LinearLayout linearLayoutFourth,
            TextView textViewFirst, TextView textViewSecond, TextView textViewThird,
            TextView textViewFourth, RelativeLayout relativeLayout) {
        // No binding component and zero observed local fields, matching a layout with no bound
        // variables.
        super(null, root, 0);
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.imageViewFifth = imageViewFifth;
        this.linearLayoutFirst = linearLayoutFirst;
        this.linearLayoutSecond = linearLayoutSecond;
        this.imageViewSixth = imageViewSixth;
        this.imageViewSeventh = imageViewSeventh;
        this.imageViewEighth = imageViewEighth;
        this.imageViewNinth = imageViewNinth;
        this.linearLayoutThird = linearLayoutThird;
        this.linearLayoutFourth = linearLayoutFourth;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.relativeLayout = relativeLayout;
    }
}
