// Stand-in for a Yandex Mobile Ads internal (ad SDK, not served): ads show nothing, so its callback does nothing.
package com.yandex.mobile.ads.impl;

public final class wc {
    public static void b(wc self, android.app.Activity activity) {
    }
}
