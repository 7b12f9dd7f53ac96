// Stand-in for a Vungle ads internal (ad SDK, not served): the impression listener interface.
package com.vungle.ads.internal;

public final class h_2 {
    public interface b_2 {
        void onImpression(android.view.View view);
    }
}
