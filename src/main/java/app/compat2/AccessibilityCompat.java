/*
 * Two unrelated platform passthroughs: marking a View as an accessibility heading, and reading a
 * DisplayCutout's bottom safe inset in pixels.
 */
package app.compat2;

import android.view.DisplayCutout;
import android.view.View;

public final class AccessibilityCompat {
    public static void setAccessibilityHeadingCompat(View view) {
        view.setAccessibilityHeading(true);
    }

    public static int getSafeInsetBottomCompat(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }
}
