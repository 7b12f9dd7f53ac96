// Stand-in for a Yandex Mobile Ads internal (ad SDK, not served): ads show nothing, so its callback does nothing.
package com.yandex.mobile.ads.impl;

public final class ty0 {
    public static void b(ty0 self, gp1 value) {
    }
}
