// Stand-in for an AppLovin (ExoPlayer copy) output buffer (ad SDK, not served) and its owner's release callback.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
