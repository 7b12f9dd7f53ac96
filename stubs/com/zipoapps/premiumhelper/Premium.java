// Stand-in for PremiumHelper's Premium entry point (library not served): getInstance hands on to the e_2 stand-in.
package com.zipoapps.premiumhelper;

public final class Premium {
    public static e_2 getInstance() {
        return e_2.a_2.a();
    }
}
