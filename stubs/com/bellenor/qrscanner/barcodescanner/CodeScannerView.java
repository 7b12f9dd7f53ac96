// Stand-in for the code-scanner library's CodeScannerView (library not served), here only as the view the camera-scan layout holds.
package com.bellenor.qrscanner.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
