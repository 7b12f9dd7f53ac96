// Stand-in for a Bundleable class of AppLovin's bundled ExoPlayer (R8 name an, SDK not served): a_2.b restores
// its nested value from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class an {
    public static final class a_2 implements g_2 {
        public final Bundle bundle;

        public a_2(Bundle bundle) {
            this.bundle = bundle;
        }

        // Qualified: inside a_2 the simple name a_2 means the inherited g_2.a_2.
        public static an.a_2 b(Bundle bundle) {
            return new an.a_2(bundle);
        }
    }
}
