// Stand-in for an AppLovin SDK internal (ad SDK, not served): ads show nothing, so its callback does nothing.
package com.applovin.exoplayer2.m;

public final class n_2 {
    public static final class a_2 {
        public static void j(a_2 self, String value) {
        }
    }
}
