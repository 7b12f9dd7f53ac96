/*
 * Lets a window's content always extend into display cutout areas on every edge.
 */
package app.compat2;

import android.view.WindowManager;

public final class WindowLayoutCompat {
    public static void setCutoutModeAlways(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
