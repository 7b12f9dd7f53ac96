// Stand-in for a Vungle ads SDK class under its shortened name (SDK not served): ads show nothing, so its
// click handlers c and e do nothing.
package com.vungle.ads;

import android.view.View;

public class M_2 {
    public static void c(M_2 target, View view) {
    }

    public static void e(M_2 target, View view) {
    }
}
