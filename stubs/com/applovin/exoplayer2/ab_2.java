// Stand-in for a Bundleable class of AppLovin's bundled ExoPlayer (R8 name ab_2, SDK not served): c_2.b restores
// its nested value from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ab_2 {
    public static final class c_2 implements g_2 {
        public final Bundle bundle;

        public c_2(Bundle bundle) {
            this.bundle = bundle;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle);
        }
    }
}
