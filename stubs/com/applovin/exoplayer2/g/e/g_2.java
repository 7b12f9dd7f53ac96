// Stand-in for AppLovin's bundled ExoPlayer Id3Decoder (R8 name g.e.g_2, SDK not served); a_2 is its FramePredicate.
package com.applovin.exoplayer2.g.e;

public class g_2 {
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
