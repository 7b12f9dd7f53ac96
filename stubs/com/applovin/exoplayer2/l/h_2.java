// Stand-in for AppLovin's bundled ExoPlayer util Consumer (R8 name l.h_2, SDK not served).
package com.applovin.exoplayer2.l;

public interface h_2<T> {
    void accept(T value);
}
