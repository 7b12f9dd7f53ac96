/*
 * Measures the pixel height of a TextView's first lines from its current layout, returning 0
 * before a layout exists.
 */
package app.compat;

import android.widget.TextView;

public final class TextLayoutHelper {

    public static int measureLinesHeight(TextView textView, int lines) {
        if (textView.getLayout() == null) {
            return 0;
        }

        if (lines <= 0) {
            return textView.getLayout().getHeight();
        }
        if (lines > textView.getLayout().getLineCount()) {
            return textView.getLayout().getHeight();
        }
        int height = textView.getLayout().getLineTop(lines) - textView.getLayout().getLineTop(0);
        return height;
    }
}
