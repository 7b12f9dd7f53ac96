// Stand-in for the image picker library's ProgressWheel (not served): a plain indeterminate spinning ProgressBar.
package com.selredex.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressWheel extends ProgressBar {
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
