// Stand-in for AppLovin's bundled ExoPlayer util Log (R8 name l.q_2, SDK not served): c writes a warning line.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q_2 {
    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
