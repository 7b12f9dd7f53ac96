// Stand-in for AppLovin's bundled ExoPlayer Bundleable (R8 name g_2, SDK not served); a_2 is its Creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle_2(Bundle bundle);
    }
}
