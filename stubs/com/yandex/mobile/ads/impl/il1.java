// Stand-in for a Yandex Mobile Ads internal (ad SDK, not served): ads show nothing, so its callback does nothing.
package com.yandex.mobile.ads.impl;

public final class il1 {
    public static void f(il1 self, a_2 listener) {
    }

    public static final class a_2 {
    }
}
