// Stand-in for a Yandex Mobile Ads internal type (ad SDK, not served).
package com.yandex.mobile.ads.impl;

public final class gp1 {
}
