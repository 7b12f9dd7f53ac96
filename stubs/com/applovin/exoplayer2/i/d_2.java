// Stand-in for an AppLovin (ExoPlayer copy) subtitle decoder (ad SDK, not served): ads show nothing, so there is no
// buffer to release.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k_2 buffer) {
    }
}
