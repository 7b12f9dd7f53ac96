/*
 * Exposes the views of a crop and rotate screen (the CropImageView, its seek bar, two layouts and
 * several text labels) as public final fields of a ViewDataBinding, set once by a subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.pqpo.smartcropperlib.view.CropImageView;

public abstract class AbstractCropBinding extends ViewDataBinding {
    public final LinearLayout rotateLayout;
    public final SeekBar seekBar;
    public final CropImageView cropView;
    public final LinearLayout cropLayout;
    public final TextView resetButton;
    public final TextView unitText;
    public final TextView valueText;
    public final TextView label;
    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order;
     * ViewDataBinding receives a null binding component and zero local fields.
     */
    public AbstractCropBinding(View view, TextView label, TextView valueText, TextView unitText, CropImageView cropView, TextView resetButton, LinearLayout rotateLayout, LinearLayout cropLayout, SeekBar seekBar) {
        super(null, view, 0);
        this.label = label;
        this.valueText = valueText;
        this.unitText = unitText;
        this.cropView = cropView;
        this.resetButton = resetButton;
        this.rotateLayout = rotateLayout;
        this.cropLayout = cropLayout;
        this.seekBar = seekBar;
    }
}
