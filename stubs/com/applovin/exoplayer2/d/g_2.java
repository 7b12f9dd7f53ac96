// Stand-in for AppLovin's bundled ExoPlayer DrmSessionEventListener (R8 name d.g_2, SDK not served); a_2 is its
// EventDispatcher. No DRM listeners are registered, so c dispatches to nobody.
package com.applovin.exoplayer2.d;

public interface g_2 {
    class a_2 {
        public void c() {
        }
    }
}
