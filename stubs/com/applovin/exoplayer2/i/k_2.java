// Stand-in for an AppLovin (ExoPlayer copy) subtitle output buffer (ad SDK, not served).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
