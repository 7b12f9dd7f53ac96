/*
 * Subclass of q_2 that can pass it a ColorStateList built lazily from three theme color values.
 * setUseMaterialThemeColors either hands that list or null to c_2.a_2.c. onAttachedToWindow
 * reapplies the list when the flag is on and c_2.a_2.a returns null. The four state sets combine
 * enabled or disabled with checked or unchecked, and each gets its own computed color.
 */
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.q_2;
import androidx.core.widget.c_2;

import ja.G_2;

public final class MaterialTintedButton extends q_2 {

    private ColorStateList getMaterialThemeColorsTintList() {
        // Computed on first use and then reused from the field.
        if (materialTintList == null) {
            int[] colors = new int[4];
            int baseColor = G_2.e(2130968886, this);
            int defaultThemeColor = G_2.e(2130968900, this);
            int disabledThemeColor = G_2.e(2130968917, this);
            // The index order matches stateColors: enabled and checked uses weight 1.0 with
            // baseColor, enabled and unchecked uses 0.54, and both disabled states use 0.38. Each
            // value comes from G_2.j with disabledThemeColor.
            colors[0] = G_2.j(1.0F, disabledThemeColor, baseColor);
            colors[1] = G_2.j(0.54F, disabledThemeColor, defaultThemeColor);
            colors[2] = G_2.j(0.38F, disabledThemeColor, defaultThemeColor);
            colors[3] = G_2.j(0.38F, disabledThemeColor, defaultThemeColor);
            materialTintList = new ColorStateList(stateColors, colors);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when the flag is on and c_2.a_2.a returns null for this button.
        if (useMaterialThemeColors && c_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public MaterialTintedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int[][] stateColors;
    static {
        // A negated id matches the state being off, so the rows are enabled and checked, enabled
        // and unchecked, disabled and checked, and disabled and unchecked.
        stateColors = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
        };
    }
    public ColorStateList materialTintList;
    /**
     * Defaults to false, so attaching does nothing until setUseMaterialThemeColors(true) is
     * called.
     */
    public boolean useMaterialThemeColors;

    public void setUseMaterialThemeColors(boolean flag) {
        useMaterialThemeColors = flag;
        if (flag) {
            c_2.a_2.c(this, getMaterialThemeColorsTintList());
        } else {
            c_2.a_2.c(this, null);
        }
    }
}
