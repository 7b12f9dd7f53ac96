// Stand-in for a Vungle ads internal (ad SDK, not served): ads show nothing, so an impression does nothing.
package com.vungle.ads;

public class k0_2 {
    public static void a(k0_2 self, android.view.View view) {
    }
}
