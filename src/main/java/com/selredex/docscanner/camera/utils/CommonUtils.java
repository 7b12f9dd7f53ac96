package com.selredex.docscanner.camera.utils;

import android.os.SystemClock;

public class CommonUtils {
    private static final long MIN_CLICK_DELAY = 500;
    private static long lastClickTime = -1;

    /** True for a tap that comes within MIN_CLICK_DELAY ms of the last accepted one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected taps do not move the window: taps at 0, 300 and 600 ms give false, true, false.
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
